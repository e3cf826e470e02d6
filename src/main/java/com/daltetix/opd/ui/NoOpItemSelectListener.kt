/*
 * Item-select listener for IdName items that ignores every selection it receives.
 */
package com.daltetix.opd.ui

import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.ui.views.ClickToSelectEditText

internal object NoOpItemSelectListener : ClickToSelectEditText.ItemSelectListener<IdName> {
    override fun onItemSelected(item: IdName, position: Int) {

    }
}
