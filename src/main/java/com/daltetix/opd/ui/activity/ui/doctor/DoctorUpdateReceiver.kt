package com.daltetix.opd.ui.activity.ui.doctor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.daltetix.opd.api.model.FcmStaus
import com.daltetix.opd.socket.model.UsersStatus
import com.daltetix.opd.util.ErrorMessageParser

class DoctorUpdateReceiver(private val fragment: DoctorProfileFragment) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d("\uD83E\uDD80DoctorViewFragment", "onReceive:${intent?.action}")
        // Only this action updates the chip. Other broadcasts are just logged.
        if (intent?.action == "com.daltetix.opd.UPDATED_USER_LIST_NOTIFICATION") {
            val parser = ErrorMessageParser<Any>()
            val activity = fragment.activity
            // The user list is read only while the fragment is attached. When detached, the chip
            // is hidden.
            val userList: UsersStatus? = if (activity != null) {
                parser.getUsersStatus(activity)
            } else null
            val authPref: FcmStaus? = parser.getFcmStatus(context!!, fragment.docId?.toInt())
            var visibility = false
            // A stored FCM registration counts only if it belongs to this doctor's id.
            val fcmRegistered =
                if (authPref != null && authPref!!.id.toString() == fragment.docId) {
                    authPref!!.isFcmRegistered
                } else false
            // The chip shows when the doctor is registered or listed in allUsers, and is not busy.
            // A null busyUsers means nobody is busy. A null allUsers throws only when not
            // registered, because || short-circuits.
            if (userList != null) {
                visibility = (fcmRegistered || userList!!.allUsers?.contains(fragment.docId) ?: throw
                NullPointerException())
                        && userList!!.busyUsers?.contains(fragment.docId)?.not() ?: true
            }
            fragment.showVideoChip(visibility)
        }

    }
}
