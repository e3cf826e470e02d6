/*
 * Stores the dataId of the item picked in a ClickToSelectEditText as the fragment's slotDuration.
 */
package com.daltetix.opd.ui.activity.ui

import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.ui.views.ClickToSelectEditText
import com.daltetix.opd.ui.views.SelectableItem

class DataIdSelectListener(private val fragment: DoctorScheduleFragment) :
    ClickToSelectEditText.ItemSelectListener<SelectableItem> {

    override fun onItemSelected(item: SelectableItem?, position: Int) {
        // The item must be an IdName. Any other type, or null, fails the cast.
        val data = item as IdName
        fragment.slotDuration = data.dataId
    }
}
