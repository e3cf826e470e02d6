/*
 * Opens the notification list screen from the doctor dashboard, starting it through the fragment's
 * current context. The intent carries no extras.
 */
package com.daltetix.opd.ui.activity.ui

import android.content.Intent
import android.view.View

import com.daltetix.opd.ui.activity.NotificationActivity

internal class DoctorNotificationClickListener(
private val fragment: DoctorDashboardFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val intent = Intent(fragment.context, NotificationActivity::class.java)
        val mContext = fragment.context
        mContext?.startActivity(intent)
    }
}
