/*
 * Click opens NotificationActivity through the dashboard fragment's context; a fragment without a
 * context does nothing.
 */
package com.daltetix.opd.ui.activity.ui

import android.content.Intent
import android.view.View
import com.daltetix.opd.ui.activity.NotificationActivity

internal class NotificationClickListener(val fragment: DashboardFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(fragment.context, NotificationActivity::class.java)
        fragment.context?.startActivity(intent)
    }
}
