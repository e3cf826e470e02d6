/*
 * Listens for the updated-user-list broadcast and refreshes DoctorListFragment's adapter once
 * ErrorMessageParser.getUsersStatus returns a value for the fragment's activity; other actions are
 * only logged.
 */
package com.daltetix.opd.ui.activity.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.daltetix.opd.util.ErrorMessageParser

class UserListUpdateReceiver(private val fragment: DoctorListFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d("🦀DoctorListFragment", "onReceive:${intent?.action}")

        if (intent?.action.equals("com.daltetix.opd.UPDATED_USER_LIST_NOTIFICATION")) {

            // A detached fragment has no activity, so usersStatus stays null and nothing is
            // refreshed.
            val usersStatus = fragment.activity?.let { ErrorMessageParser<Any>().getUsersStatus(it) }

            if (usersStatus != null) {
                fragment.adapter.notifyDataSetChanged()
            }
        }
    }
}
