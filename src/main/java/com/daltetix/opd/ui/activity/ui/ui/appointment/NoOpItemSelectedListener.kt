/*
 * Ignores every item selection, for use where a ClickToSelectEditText needs a listener but no
 * reaction is wanted.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import com.daltetix.opd.ui.views.ClickToSelectEditText
import com.daltetix.opd.ui.views.SelectableItem

/**
 * No-op listener for item selection
 */
internal object NoOpItemSelectedListener :
    ClickToSelectEditText.ItemSelectListener<SelectableItem?> {
    override fun onItemSelected(item: SelectableItem?, view: Int) {
        // Intentionally empty
    }
}
