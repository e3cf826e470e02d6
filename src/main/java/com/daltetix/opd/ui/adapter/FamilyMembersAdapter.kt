/*
 * Binds family members to list rows, handing FamilyMemberDiffCallback and the AppExecutors to the
 * DataBindingListAdapter base. Each row shows the member's name and, depending on whether login is
 * enabled, either the edit button or the permission and delink buttons. Every button gets a
 * listener that tags the member with an action and calls clickCallback, so one callback serves all
 * row actions.
 */
package com.daltetix.opd.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import com.daltetix.opd.AppExecutors
import com.daltetix.opd.R
import com.daltetix.opd.api.model.FamilyMembersList
import com.daltetix.opd.binding.FamilyMemberListItemBinding

class FamilyMembersAdapter(
    private val dataBindingComponent: DataBindingComponent,
    private val appExecutors: AppExecutors,
    val clickCallback: ((FamilyMembersList) -> Unit)?,
    private val context: Context
) : DataBindingListAdapter<FamilyMembersList, FamilyMemberListItemBinding>(
    appExecutors = appExecutors,
    diffCallback = FamilyMemberDiffCallback()
) {
    override fun createBinding(parent: ViewGroup): FamilyMemberListItemBinding {
        val binding = DataBindingUtil
            .inflate<FamilyMemberListItemBinding>(LayoutInflater.from(parent.context), R.layout.family_member_list_item, parent, false, dataBindingComponent)
        return binding
    }

    override fun bind(binding: FamilyMemberListItemBinding, item: FamilyMembersList, position: Int) {
        when {
            // The name is written only when both parts are non-null; otherwise the text view keeps
            // whatever it held before.
            item.firstName != null && item.lastName != null -> {
                binding.tvMemberName.text = "${item?.firstName} ${item?.lastName}"
            }
        }

        // isLoginEnabled must be non-null here, since the !! throws otherwise. Members with login
        // get permission and delink; the rest get edit, with delink INVISIBLE so it keeps its
        // space in the row.
        if (item.isLoginEnabled!!) {
            binding.tvEdit.visibility = View.GONE
            binding.tvPermission.visibility = View.VISIBLE
            binding.tvDelink.visibility = View.VISIBLE
        } else {
            binding.tvEdit.visibility = View.VISIBLE
            binding.tvPermission.visibility = View.GONE
            binding.tvDelink.visibility = View.INVISIBLE
        }

        // Listeners are built anew on each bind, so a recycled row always refers to the member it
        // now shows.
        binding.tvEdit.setOnClickListener(FamilyMemberEditListener(this, item))
        binding.tvPermission.setOnClickListener(FamilyMemberPermissionEditListener(this, item))
        binding.tvDelink.setOnClickListener(FamilyMemberDelinkListener(this, item))
        binding.fourthImage.setOnClickListener(FamilyMemberPermissionViewListener(this, item))

        binding.executePendingBindings()
    }

}
