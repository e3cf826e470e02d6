/*
 * Compares IdName rows for DiffUtil by id and isChecked, using one test for both checks. Toggling
 * isChecked therefore makes DiffUtil treat the row as a different item rather than a changed one.
 */
package com.daltetix.opd.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.daltetix.opd.api.model.IdName

class CheckedIdNameDiffCallback internal constructor() : DiffUtil.ItemCallback<IdName>() {

    override fun areItemsTheSame(oldItem: IdName, newItem: IdName): Boolean {
        return oldItem.id == newItem.id && oldItem.isChecked == newItem.isChecked
    }

    override fun areContentsTheSame(oldItem: IdName, newItem: IdName): Boolean {
        return oldItem.id == newItem.id && oldItem.isChecked == newItem.isChecked
    }
}
