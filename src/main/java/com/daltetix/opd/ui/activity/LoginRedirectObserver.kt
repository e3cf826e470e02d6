/*
 * After login, receives the account's profile status and sends the user to the next screen. onNext
 * reads the saved role from default shared preferences and picks a destination by that role and by
 * whether the status contains Draft or Approved. For the zeroType role it also saves the status
 * and finishes the login screen. For other roles it starts the target but does not finish the
 * login screen here. Errors only show a toast.
 */
package com.daltetix.opd.ui.activity

import android.content.Intent
import android.preference.PreferenceManager
import android.widget.Toast
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.ProfileStatusRes
import com.daltetix.opd.ui.activity.ui.PatientProfileScreenEditActivity
import com.daltetix.opd.util.Constants
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class LoginRedirectObserver(private val activity: LoginWithEmailActivity) : Observer<BaseResponse<ProfileStatusRes>> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: BaseResponse<ProfileStatusRes>) {

        // A response without data does nothing, so the user stays on the login screen.
        if (t?.data != null) {
            // Saves profile_status as the input. Every check below reads it back through
            // emailInput.
            activity.emailInput = t.data?.profile_status
            val defaultSharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(activity)


            // A role that was never saved reads as 0.
            var roleLogin = defaultSharedPreferences.getInt(
                Constants.Keys.roleTypeKey,
                0
            )

            if (roleLogin == Constants.Keys.zeroType) {
                // Draft is checked before Approved, so a status containing both words opens the
                // edit screen. A status with neither word starts nothing, and a null
                // profile_status throws at the !! assertion.
                if (activity.emailInput!!.contains("Draft")) {
                    // The status is saved under PATIENT_PROFILE_STATUS in the application's
                    // default preferences before navigating.
                    PreferenceManager.getDefaultSharedPreferences(activity.application).edit()
                        .putString("PATIENT_PROFILE_STATUS", activity.emailInput).apply()
                    val i = Intent(activity, PatientProfileScreenEditActivity::class.java)
                    i.putExtra("STATUS", activity.emailInput)
                    i.putExtra(Constants.Keys.roleTypeKey, Constants.Keys.zeroType)
                    i.putExtra("REDIRECT_DASHBOARD", true)
                    // Assigning flags replaces any set earlier. NEW_TASK together with CLEAR_TASK
                    // starts the target as the root of a cleared task.
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    activity.startActivity(i)
                    activity.finish()
                } else if (activity.emailInput!!.contains("Approved")) {
                    PreferenceManager.getDefaultSharedPreferences(activity.application).edit()
                        .putString("PATIENT_PROFILE_STATUS", activity.emailInput).apply()
                    val i = Intent(activity, HomeActivity::class.java)
                    i.putExtra(Constants.Keys.roleTypeKey, Constants.Keys.zeroType)
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    activity.startActivity(i)
                    activity.finish()
                }
            } else {
                // Other roles go to the web view for drafts, and to home with the typed email and
                // defaultType for approvals.
                if (activity.emailInput!!.contains("Draft")) {
                    val i = Intent(activity, OPDWebViewActivity::class.java)
                    i.putExtra("STATUS", activity.emailInput)
                    i.putExtra("REDIRECT_DASHBOARD", true)
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    // This assignment overwrites the CLEAR_TOP added just above, leaving only
                    // NEW_TASK and CLEAR_TASK.
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    activity.startActivity(i)
                } else if (activity.emailInput!!.contains("Approved")) {
                    val i = Intent(activity, HomeActivity::class.java)
                    // Sends the email field's text as it stands when the response arrives.
                    i.putExtra("email", activity.emailField.text.toString())
                    i.putExtra(Constants.Keys.roleTypeKey, Constants.Keys.defaultType)
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    activity.startActivity(i)
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        // Shows the throwable's localized message, or a fixed text when it has none.
        Toast.makeText(
            activity,
            e.localizedMessage ?: "Unable to load profile status",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onComplete() {

    }

}
