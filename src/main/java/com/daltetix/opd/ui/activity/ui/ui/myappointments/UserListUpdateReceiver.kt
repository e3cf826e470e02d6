/*
 * Listens for the UPDATED_USER_LIST_NOTIFICATION broadcast and redraws MyAppointmentsFragment's
 * list adapter when it arrives.
 */
package com.daltetix.opd.ui.activity.ui.ui.myappointments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.daltetix.opd.util.ErrorMessageParser

class UserListUpdateReceiver internal constructor(private val fragment: MyAppointmentsFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d("\ud83e\udd80MyAppoinFragment", "onReceive:" + intent?.action)
        if (intent?.action == "com.daltetix.opd.UPDATED_USER_LIST_NOTIFICATION") {
            // The refresh happens only when the fragment has an activity and getUsersStatus
            // returns non-null, and a null adapter is skipped.
            if (fragment.activity?.let { ErrorMessageParser<Any>().getUsersStatus(it) } != null) {
                fragment.adapter?.notifyDataSetChanged()
            }
        }
    }
}
