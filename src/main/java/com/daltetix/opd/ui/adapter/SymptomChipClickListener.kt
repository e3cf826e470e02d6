/*
 * Flips the item's isChecked on each tap, then passes the item, its new state and its bound
 * position to the adapter's onItemCheck.
 */
package com.daltetix.opd.ui.adapter

import android.view.View
import com.daltetix.opd.api.model.IdName

internal class SymptomChipClickListener constructor(
    private val adapter: SymptomChipAdapter,
    private val item: IdName,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        item.isChecked = !item.isChecked
        adapter.onItemCheck?.invoke(item, item.isChecked,position)
    }
}
