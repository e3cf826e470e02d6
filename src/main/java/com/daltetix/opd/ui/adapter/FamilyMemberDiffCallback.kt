/*
 * Tells DiffUtil how to match family members across list updates: both identity and content are
 * judged by id alone, so equal ids mean an unchanged row.
 */
package com.daltetix.opd.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.daltetix.opd.api.model.FamilyMembersList

class FamilyMemberDiffCallback : DiffUtil.ItemCallback<FamilyMembersList>() {
    override fun areItemsTheSame(oldItem: FamilyMembersList, newItem: FamilyMembersList): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: FamilyMembersList, newItem: FamilyMembersList): Boolean {
        return oldItem.id == newItem.id
    }

}
