/*
 * Refreshes the fragment's call button when the user-list update broadcast arrives and a
 * UsersStatus can be read through the fragment's activity; other actions are ignored.
 */
package com.daltetix.opd.ui.activity.ui.main.overview

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.daltetix.opd.socket.model.UsersStatus
import com.daltetix.opd.util.ErrorMessageParser

internal class UserListUpdateReceiver(internal val fragment: AppointmentDetailFragment) :
    BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d("\ud83e\udd80AppoinDeFragment", "onReceive:${intent?.action}")
        if (intent?.action == "com.daltetix.opd.UPDATED_USER_LIST_NOTIFICATION") {

            val usersStatus: UsersStatus? =
                fragment.activity?.let { ErrorMessageParser<UsersStatus>().getUsersStatus(it) }
            if (usersStatus != null) {
                // roleType comes from the activity's ROLE_TYPE extra. It is 0 when the extra is
                // absent and null when the fragment has no activity; user is the appointment's
                // toUser, or null.
                val roleType = fragment.activity?.intent?.getIntExtra("ROLE_TYPE", 0)
                val appointments = fragment.appointment
                val user = if (appointments != null) appointments.toUser else null
                fragment.updateCallButton(roleType, user)
            }

        }
    }
}
