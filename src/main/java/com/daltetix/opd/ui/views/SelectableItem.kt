package com.daltetix.opd.ui.views

/**
 * An item that ClickToSelectEditText can offer: label is the text shown in the choice list and,
 * once picked, in the field.
 */
interface SelectableItem {
    val label: String?
}
