package com.daltetix.opd.ui.recycler

import androidx.recyclerview.widget.DiffUtil

/**
 * contract for diff utils to calculate diff  between newlist and oldlist
 */
class ItemDiffCallback : DiffUtil.ItemCallback<Identifiable>() {

    /**
     * Item identity here is whole-object equality, while content sameness compares only id.
     */
    override fun areItemsTheSame(oldItem: Identifiable, newItem: Identifiable): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: Identifiable, newItem: Identifiable): Boolean =
        oldItem.id == newItem.id
}
