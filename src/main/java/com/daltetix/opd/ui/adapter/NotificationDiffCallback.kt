/*
 * Matches notifications by id in both checks, so a change to another field under the same id does
 * not by itself rebind that row.
 */
package com.daltetix.opd.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.daltetix.opd.api.model.NotificationData

class NotificationDiffCallback : DiffUtil.ItemCallback<NotificationData>() {

    override fun areItemsTheSame(oldItem: NotificationData, newItem: NotificationData): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: NotificationData, newItem: NotificationData): Boolean {
        return oldItem.id == newItem.id
    }
}
