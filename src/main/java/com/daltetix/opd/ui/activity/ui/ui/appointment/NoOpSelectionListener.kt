/*
 * Selection listener for ClickToSelectEditText that ignores every selection; one shared instance
 * is exposed through the companion object.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import com.daltetix.opd.ui.views.ClickToSelectEditText
import com.daltetix.opd.ui.views.SelectableItem

internal class NoOpSelectionListener : ClickToSelectEditText.ItemSelectListener<SelectableItem> {
    override fun onItemSelected(item: SelectableItem, position: Int) {

    }

    companion object {
        val instance =
            NoOpSelectionListener()
    }
}
