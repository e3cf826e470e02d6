/*
 * On a click, shows a notification row as read and toggles it open or closed. It switches body,
 * title and date to the light font, tags the data with a read action and hands it to onItemClick,
 * then flips the flag stored on the data.
 */
package com.daltetix.opd.ui.adapter

import android.graphics.Typeface
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.daltetix.opd.R
import com.daltetix.opd.api.model.NotificationData
import com.daltetix.opd.binding.NotificationListItemBinding

internal class NotificationExpandListener(private val adapter: NotificationListAdapter,
                                          private val binding: NotificationListItemBinding,
                                          private val data: NotificationData) : View.OnClickListener {
    override fun onClick(v: View?) {
        binding.tvBody.setTypeface(ResourcesCompat.getFont(adapter.context, R.font.roboto_light), Typeface.NORMAL)
        binding.tvTitle.setTypeface(ResourcesCompat.getFont(adapter.context, R.font.roboto_light), Typeface.NORMAL)
        binding.tvNotificationDate.setTypeface(ResourcesCompat.getFont(adapter.context, R.font.roboto_light), Typeface.NORMAL)
        data.actionType = "launch_notification_read"
        // The callback runs before the toggle, so it sees flag and isRead as they were before this
        // tap.
        adapter.onItemClick?.invoke(data)
        // A true flag means expanded, so the row collapses to two lines. Null or false expands it
        // to five lines and marks it read; collapsing never clears that.
        if (data.flag != null && data.flag!!) {
            data.flag = false
            binding.tvBody.maxLines = 2
            binding.imageView.setImageResource(R.drawable.ic_arrow_up)
        } else {
            data.flag = true
            binding.tvBody.maxLines = 5
            binding.imageView.setImageResource(R.drawable.ic_arrow_down)
            data.isRead = true
        }
    }
}
