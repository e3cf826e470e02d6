/*
 * Redraws the favourite-doctor rows when the user-status broadcast arrives. It does so only if the
 * fragment is attached and a stored status can be read.
 */
package com.daltetix.opd.ui.favourite

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.daltetix.opd.util.ErrorMessageParser

internal class FavouriteUpdateReceiver(private val fragment: FavouriteDoctorListFragment) :
    BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        Log.d("🦀FavouriteDoctorList", "onReceive:${intent?.action}")
        if (intent?.action == "com.daltetix.opd.UPDATED_USER_LIST_NOTIFICATION") {
            // getActivity is null once the fragment is detached, which skips the refresh.
            val status = fragment.getActivity()?.let { ErrorMessageParser<Any>().getUsersStatus(it) }
            if (status != null) {
                fragment.adapter.notifyDataSetChanged()
            }
        }
    }
}
