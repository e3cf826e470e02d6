/*
 * Handles a sign-up response. Only a non-empty token triggers any action. It then stores the
 * token, socket id, names and email in default shared preferences and announces the socket id to
 * the activity's socket manager. It resets the stored role type and opens the profile edit screen
 * as a fresh task. A response with an empty token is ignored entirely, so failures surface only
 * through ErrorObserver.
 */
package com.daltetix.opd.ui.activity.ui.signup

import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import androidx.lifecycle.Observer
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.api.model.AuthResponse
import com.daltetix.opd.ui.activity.ui.PatientProfileScreenEditActivity
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.DialogUtils

class SignUpObserver(private val fragment: CreateAccountFragment) : Observer<AuthResponse> {

    override fun onChanged(response: AuthResponse) {
        if(response.token.isNotEmpty()) {
            PreferenceManager.getDefaultSharedPreferences(fragment.activity)
                .edit().putString("token", response.token).apply()

            // This assumes socketId is non-null whenever a token is present. The !! throws
            // otherwise.
            PreferenceManager.getDefaultSharedPreferences(fragment.activity)
                .edit().putInt("socket_id", response.socketId!!).apply()
            // The socket "init" event is emitted only when the host is a BaseActivity. The safe
            // call also skips it when socketManager is null.
            if(fragment.activity is BaseActivity) {
                fragment.activity?.let {
                    (it as BaseActivity).socketManager?.emit(
                        "init", response.socketId)
                }
            }
            PreferenceManager.getDefaultSharedPreferences(fragment.activity).edit()
                .putString("first_name", response.firstName).apply()
            PreferenceManager.getDefaultSharedPreferences(fragment.activity).edit()
                .putString("last_name", response.lastName).apply()
            PreferenceManager.getDefaultSharedPreferences(fragment.activity).edit()
                .putString("email", response.email).apply()
            DialogUtils.showSnackbar("Signed up successfully", fragment.activity as Context)
            // Overwrites any stored role type with zeroType after a successful sign-up.
            PreferenceManager.getDefaultSharedPreferences(fragment.requireContext())
                .edit().putInt(Constants.Keys.roleTypeKey, Constants.Keys.zeroType).apply()
            val intent = Intent(fragment.activity, PatientProfileScreenEditActivity::class.java)
            intent.putExtra("STATUS", "Draft")
            intent.putExtra("REDIRECT_DASHBOARD", true)
            // CLEAR_TASK together with NEW_TASK drops the sign-up screens from the back stack, so
            // pressing back on the profile screen cannot return here.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            fragment.startActivity(intent)
        }
    }

}
