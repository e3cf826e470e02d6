/*
 * Listens for broadcasts and logs every action it receives. Only for
 * UPDATED_USER_LIST_NOTIFICATION, it reads the users' status through ErrorMessageParser with the
 * fragment's activity. When that status is non-null, it asks the fragment to refresh its call
 * button.
 */
package com.daltetix.opd.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.daltetix.opd.util.ErrorMessageParser

class UserListReceiver (private val fragment : UpcomingAppointmentFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d("🦀UpAppoinFragment", "onReceive:${intent?.action}")
        if (intent?.action == "com.daltetix.opd.UPDATED_USER_LIST_NOTIFICATION"){
            // Broadcasts arriving while the fragment has no activity are ignored.
            fragment.activity?.let {
                val usersList = ErrorMessageParser<Any>().getUsersStatus(it)
                if (usersList != null){
                    fragment.updateCallButton()
                }
            }

        }
    }
}
