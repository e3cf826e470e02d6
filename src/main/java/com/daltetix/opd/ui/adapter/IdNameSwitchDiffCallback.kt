/*
 * Tells DiffUtil that two IdName entries match only when both their id and isChecked are equal.
 * Because both methods use this rule, a toggled entry is treated as a different item.
 */
package com.daltetix.opd.ui.adapter

import androidx.recyclerview.widget.DiffUtil

import com.daltetix.opd.api.model.IdName

class IdNameSwitchDiffCallback : DiffUtil.ItemCallback<IdName>() {
    override fun areItemsTheSame(oldItem: IdName, newItem: IdName): Boolean {
        return oldItem.id == newItem.id && oldItem.isChecked == newItem.isChecked
    }

    override fun areContentsTheSame(oldItem: IdName, newItem: IdName): Boolean {
        return oldItem.id == newItem.id && oldItem.isChecked == newItem.isChecked
    }
}
