/*
 * Lets DiffUtil match permissions by id for both identity and contents. A change to isChecked on
 * the same id is not reported as a change.
 */
package com.daltetix.opd.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.daltetix.opd.api.model.Permission

class PermissionDiffCallback : DiffUtil.ItemCallback<Permission>() {
    override fun areItemsTheSame(oldItem: Permission, newItem: Permission): Boolean {
        return oldItem.id == newItem.id

    }

    override fun areContentsTheSame(oldItem: Permission, newItem: Permission): Boolean {

        return oldItem.id == newItem.id
    }
}
