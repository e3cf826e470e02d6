/*
 * Toggles a notification row between two and five body lines and marks it read when it expands.
 * Unlike NotificationExpandListener, it calls onItemClick first and switches body, title and date
 * to the light font after that.
 */
package com.daltetix.opd.ui.adapter

import android.graphics.Typeface
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.daltetix.opd.R
import com.daltetix.opd.api.model.NotificationData
import com.daltetix.opd.binding.NotificationListItemBinding

internal class NotificationToggleListener(private val adapter: NotificationListAdapter,
                                          private val data: NotificationData,
                                          private val binding: NotificationListItemBinding) : View.OnClickListener {

    override fun onClick(view: View?) {
        data.actionType = "launch_notification_read"
        // onItemClick receives the data with its pre-tap flag and isRead values.
        adapter.onItemClick?.invoke(data)
        binding.tvBody.setTypeface(ResourcesCompat.getFont(adapter.context, R.font.roboto_light), Typeface.NORMAL)
        binding.tvTitle.setTypeface(ResourcesCompat.getFont(adapter.context, R.font.roboto_light), Typeface.NORMAL)
        binding.tvNotificationDate.setTypeface(ResourcesCompat.getFont(adapter.context, R.font.roboto_light), Typeface.NORMAL)

        // Null counts as collapsed. For example, a first tap on a new row sets flag true, five
        // lines, the down arrow and isRead true.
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
