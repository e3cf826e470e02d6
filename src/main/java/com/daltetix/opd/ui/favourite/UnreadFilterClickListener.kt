package com.daltetix.opd.ui.favourite

import android.view.View

class UnreadFilterClickListener(private val fragment: NotificationFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Checked passes unreadOnly false, unchecked passes null. Either way the list is
        // cleared and page 1 is fetched again.
        if (fragment.binding.markAllChip.isChecked) {
            fragment.notificationList.clear()
            fragment.adapter?.notifyDataSetChanged()
            fragment.unreadOnly = false
            fragment.fetchNotifications(1, null, fragment.unreadOnly)
        } else {
            fragment.notificationList.clear()
            fragment.adapter?.notifyDataSetChanged()
            fragment.unreadOnly = null
            fragment.fetchNotifications(1, null, fragment.unreadOnly)
        }
    }
}
