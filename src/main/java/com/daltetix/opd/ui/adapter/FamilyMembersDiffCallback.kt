package com.daltetix.opd.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.daltetix.opd.api.model.FamilyMembersList

/**
 * A FamilyMembersDiffCallback for the {@link RecyclerView.Adapter} to help it calculate the diff between two lists
and to help it decide whether list items have been changed, added or deleted.
 *
 */
class FamilyMembersDiffCallback : DiffUtil.ItemCallback<FamilyMembersList>() {

    /**
     * Members match by id alone.
     */
    override fun areItemsTheSame(oldItem: FamilyMembersList, newItem: FamilyMembersList): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Contents are compared by equality, so other fields changing under the same id
     * cause a rebind.
     */
    override fun areContentsTheSame(oldItem: FamilyMembersList, newItem: FamilyMembersList): Boolean {
        return oldItem == newItem
    }
}
