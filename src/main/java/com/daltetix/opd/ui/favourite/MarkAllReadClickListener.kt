/*
 * Empties the shown notifications, resets the unread filter to null and asks the view model to
 * mark all as read, passing the android string resource.
 */
package com.daltetix.opd.ui.favourite

import android.view.View
import com.daltetix.opd.R
import com.daltetix.opd.api.model.NotificationAllRead

class MarkAllReadClickListener(private val fragment: NotificationFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.notificationList.clear()
        fragment.adapter?.notifyDataSetChanged()
        fragment.unreadOnly = null
        fragment.viewModel.readAllNotifications(NotificationAllRead(fragment.requireActivity().getString(R.string.android)))
    }
}
