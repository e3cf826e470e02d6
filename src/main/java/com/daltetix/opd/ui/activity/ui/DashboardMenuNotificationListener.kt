/*
 * Menu item click opens NotificationActivity with the fragment's context; a null context starts
 * nothing, yet returning true still marks the click handled.
 */
package com.daltetix.opd.ui.activity.ui

import android.content.Intent
import android.view.MenuItem
import com.daltetix.opd.ui.activity.NotificationActivity

internal class DashboardMenuNotificationListener(val fragment: DashboardFragment) :
    MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val intent = Intent(fragment.context, NotificationActivity::class.java)
        fragment.context?.startActivity(intent)
        return true
    }
}
