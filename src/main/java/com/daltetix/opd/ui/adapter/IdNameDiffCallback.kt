package com.daltetix.opd.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.daltetix.opd.api.model.IdName

/**
 * A IdNameDiffCallback for the {@link RecyclerView.Adapter} to help it calculate the diff between two lists and to
 * help it decide whether list items have been changed, added or deleted.
 *
 */
class IdNameDiffCallback : DiffUtil.ItemCallback<IdName>() {

    /**
     * The checked flag counts toward identity, so a toggled item is seen as a different item, not
     * a changed one.
     */
    override fun areItemsTheSame(oldItem: IdName, newItem: IdName): Boolean {
        return oldItem.id == newItem.id && oldItem.isChecked == newItem.isChecked
    }

    override fun areContentsTheSame(oldItem: IdName, newItem: IdName): Boolean {
        return oldItem.id == newItem.id && oldItem.isChecked == newItem.isChecked
    }
}
