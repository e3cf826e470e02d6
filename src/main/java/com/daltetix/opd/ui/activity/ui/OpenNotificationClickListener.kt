/*
 * Opens NotificationActivity when the bound view is clicked, using the dashboard fragment's
 * context at click time rather than one captured at construction.
 */
package com.daltetix.opd.ui.activity.ui

import android.content.Intent
import android.view.View
import com.daltetix.opd.ui.activity.NotificationActivity

internal class OpenNotificationClickListener(private val fragment: DoctorDashboardFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val notificationListIntent = Intent(fragment.context, NotificationActivity::class.java)
        fragment.context?.startActivity(notificationListIntent)
    }
}
