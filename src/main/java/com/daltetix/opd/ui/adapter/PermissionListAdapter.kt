/*
 * Shows permissions as data-bound rows, each with a label and a switch. bind writes the label,
 * mirrors isChecked onto the switch, and attaches a PermissionSwitchListener built from the
 * adapter, binding and item.
 */
package com.daltetix.opd.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import com.daltetix.opd.AppExecutors
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Permission
import com.daltetix.opd.binding.PermissionFamilyMemberListItemsBinding

class  PermissionListAdapter(
    private val dataBindingComponent: DataBindingComponent,
    appExecutors: AppExecutors,
    val onItemClick: ((Permission) -> Unit)?,
    private val context: Context,
    val permissionList: List<Permission>
) : DataBindingListAdapter<Permission, PermissionFamilyMemberListItemsBinding>(
    appExecutors, PermissionDiffCallback()
) {
    override fun createBinding(parent: ViewGroup): PermissionFamilyMemberListItemsBinding {
        val binding: PermissionFamilyMemberListItemsBinding = DataBindingUtil.inflate<PermissionFamilyMemberListItemsBinding>(
            LayoutInflater.from(parent.context),
            R.layout.permission_family_member_list_items,
            parent,
            false,
            dataBindingComponent
        )

        return binding
    }

    override fun bind(binding: PermissionFamilyMemberListItemsBinding, item: Permission, position: Int) {
        if (item.permission != null) {

            // The check is on permission, but the text shown is displayText. When permission is
            // null the label is left untouched, so a recycled row keeps its previous text.
            binding.tvPermissionName.text = item.displayText

        }
        // Both branches set the switch, so a recycled row never keeps the previous item's checked
        // state.
        if (item.isChecked) {

            binding.switchCompatPermission.isChecked = true
           }else
        {

            binding.switchCompatPermission.isChecked = false
        }
        // The listener is replaced on every bind, so it always refers to the item now shown in
        // that row.
        binding.switchCompatPermission.setOnClickListener(PermissionSwitchListener(this, binding, item))
        // Applies pending binding changes immediately instead of on the next frame, so the row is
        // up to date before it is laid out.
        binding.executePendingBindings()
    }
}
