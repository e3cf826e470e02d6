/*
 * Stores the relation id chosen on the add-family-member form by looking up the item at that
 * position in the view model's relations list.
 */
package com.daltetix.opd.ui.activity.ui

import com.daltetix.opd.ui.views.ClickToSelectEditText
import com.daltetix.opd.ui.views.SelectableItem

internal class RelationSelectListener(private val host: AddFamilyMemberFragment) :
        ClickToSelectEditText.ItemSelectListener<SelectableItem> {
        override fun onItemSelected(item: SelectableItem?, position: Int) {
            // Position 0 leaves relationId unchanged, and a null dataId at the chosen entry makes
            // the !! throw.
            if (position > 0) {
                val relations =
                    host.viewModel.relationsLiveData
                        ?.value
                if (relations != null) {
                    if (relations.size > 0) {
                        val relation = relations[position]
                        val relationId = relation?.dataId!!
                        host.relationId = relationId
                    }
                }
            }
        }
    }
