/*
 * Flips the tapped symptom, stores its position as checkedPosition and rebinds all rows before it
 * reports the new state; tapping the checked row again leaves it unchecked.
 */
package com.daltetix.opd.ui.adapter

import android.view.View
import com.daltetix.opd.api.model.IdName

internal class SymptomClickListener(private val adapter: SymptomAdapter,
                                    private val item: IdName,
                                    private val position: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        item.isChecked = !item.isChecked
        adapter.checkedPosition = position
        adapter.notifyDataSetChanged()
        adapter.onCheckedChange?.invoke(item, item.isChecked, position)
    }
}
