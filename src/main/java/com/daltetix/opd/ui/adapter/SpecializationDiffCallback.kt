/*
 * Compares specializations for DiffUtil by id and checked state. Toggling isChecked therefore
 * makes the entry count as a different item, which DiffUtil applies as a removal plus an insertion
 * rather than a change.
 */
package com.daltetix.opd.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.daltetix.opd.api.model.IdName

class SpecializationDiffCallback : DiffUtil.ItemCallback<IdName>() {

    override fun areItemsTheSame(oldItem: IdName, newItem: IdName): Boolean {
        return oldItem.id == newItem.id && oldItem.isChecked == newItem.isChecked
    }

    override fun areContentsTheSame(oldItem: IdName, newItem: IdName): Boolean {
        return oldItem.id == newItem.id && oldItem.isChecked == newItem.isChecked
    }
}
