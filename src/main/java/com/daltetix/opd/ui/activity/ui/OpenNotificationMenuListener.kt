/*
 * Opens NotificationActivity from the dashboard fragment's context when the menu item is tapped.
 */
package com.daltetix.opd.ui.activity.ui

import android.content.Intent
import android.view.MenuItem
import com.daltetix.opd.ui.activity.NotificationActivity

internal class OpenNotificationMenuListener(private val fragment: DoctorDashboardFragment) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val notificationListIntent = Intent(fragment.context, NotificationActivity::class.java)
        fragment.context?.startActivity(notificationListIntent)
        // Returning true marks the tap as consumed, so the menu does no further handling for this
        // item.
        return true
    }

}
