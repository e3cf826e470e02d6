/*
 * Handles an AuthResponse from the doctor signup. When its token is non-empty, the token, profile
 * fields, organization name and socket id are saved to the default SharedPreferences. An "init"
 * event carrying the socket id is emitted when the host is a BaseActivity with a socket manager, a
 * snackbar confirms the signup, and OPDWebViewActivity starts in a fresh task.
 */
package com.daltetix.opd.ui.activity.ui.signup

import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import androidx.lifecycle.Observer
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.api.model.AuthResponse
import com.daltetix.opd.ui.activity.OPDWebViewActivity
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.DialogUtils

class SignUpSuccessObserver(private val fragment: CreateDoctorAccountFragment) : Observer<AuthResponse> {
    override fun onChanged(response: AuthResponse) {
        // An empty token is ignored, so nothing is stored and no navigation happens.
        if (response.token.isNotEmpty()) {
            PreferenceManager.getDefaultSharedPreferences(fragment.activity).edit().putString("token", response.token).apply()
            PreferenceManager.getDefaultSharedPreferences(fragment.activity).edit().putString("first_name", response.firstName).apply()
            PreferenceManager.getDefaultSharedPreferences(fragment.activity).edit().putString("last_name", response.lastName).apply()
            PreferenceManager.getDefaultSharedPreferences(fragment.activity).edit().putString("email", response.email).apply()
            // Saves Constants.defaultType, not the fragment's roleType.
            PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).edit().putInt(Constants.roleTypeKey, Constants.defaultType).apply()
            PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).edit().putString("organizationName", response.organizationName).apply()
            PreferenceManager.getDefaultSharedPreferences(fragment.activity).edit().putInt("socket_id", response.socketId!!).apply()
            (fragment.activity as? BaseActivity)?.socketManager?.emit("init", response.socketId)
            DialogUtils.showSnackbar("Signed up successfully", fragment.activity as Context)

            val intent = Intent(fragment.activity, OPDWebViewActivity::class.java)
            intent.putExtra("STATUS", "Draft")
            intent.putExtra("REDIRECT_DASHBOARD", true)
            // CLEAR_TASK together with NEW_TASK removes the signup screens, so Back from the web
            // view does not return here.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            fragment.startActivity(intent)
        }
    }
}
