/*
 * Reacts to sign-out state changes; on success it clears the app's default shared preferences,
 * opens the email login screen in a new task and finishes the current activity.
 */
package com.daltetix.opd.ui.activity.ui.tools

import android.content.Intent
import android.preference.PreferenceManager
import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.ui.activity.LoginWithEmailActivity

class SignOutResultObserver(private val fragment: ToolsFragment) : Observer<Resource<String>> {
    override fun onChanged(resource: Resource<String>?) {
        handleSignOutResult(resource)
    }

    private fun handleSignOutResult(resource: Resource<String>?) {
        // Loading, error and null states are ignored, so the user stays on this screen.
        if (resource?.status == ResponseStatus.SUCCESS) {
            PreferenceManager.getDefaultSharedPreferences(fragment.activity).edit().clear()
                .apply()
            val intent = Intent(fragment.activity, LoginWithEmailActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // CLEAR_TASK together with NEW_TASK removes the task's earlier activities, so Back
            // cannot return to signed-in screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            fragment.startActivity(intent)
            fragment.activity?.finish()
        }
    }

}
