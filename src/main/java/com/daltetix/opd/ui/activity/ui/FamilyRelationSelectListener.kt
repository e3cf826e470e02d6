/*
 * Maps a pick in the relation picker to a relation id on ExistingFamilyMemberFragment, using the
 * pick position as the index into the view model's relations list.
 */
package com.daltetix.opd.ui.activity.ui

import com.daltetix.opd.ui.views.ClickToSelectEditText
import com.daltetix.opd.ui.views.SelectableItem

class FamilyRelationSelectListener(private val owner: ExistingFamilyMemberFragment) : ClickToSelectEditText.ItemSelectListener<SelectableItem> {
    override fun onItemSelected(item: SelectableItem?, position: Int) {
        // Position 0 never sets relationId, and a null dataId throws at !!.
        if (position > 0) {
            owner.viewModel.relationsLiveData.value?.let { list ->
                if (list.size > 0) {
                    val familyMember = list[position]
                    val selectedRelationId = familyMember.dataId
                    owner.relationId = selectedRelationId!!
                }
            }
        }
    }
}
