/*
 * Decides where OtpVerifyScreen goes after the profile status arrives. The status string is stored
 * in screen.otp, then the route depends on roleType. Zero-type users are saved as zero-type, and
 * their status is stored as PATIENT_PROFILE_STATUS. A Draft status sends them to
 * PatientProfileScreenEditActivity and Approved sends them to HomeActivity. Other roles are saved
 * as the default type, then sent to OPDWebViewActivity for Draft or to HomeActivity for Approved.
 * Each navigation clears the task. A status containing neither word, or null data, leaves the user
 * on the screen.
 */
package com.daltetix.opd.ui.activity

import android.content.Intent
import android.preference.PreferenceManager

import com.daltetix.opd.R
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.ProfileStatusRes
import com.daltetix.opd.ui.activity.ui.PatientProfileScreenEditActivity
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.DialogUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class ProfileStatusObserver(private val screen: OtpVerifyScreen) : Observer<BaseResponse<ProfileStatusRes>> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onComplete() {

    }

    override fun onNext(t: BaseResponse<ProfileStatusRes>) {
        // With null data nothing is stored and no navigation happens.
        val data = t?.data
        if (data != null) {
            // screen.otp is reused to hold the status; every check below reads it back from there.
            screen.otp = data.profile_status
            if (screen.roleType == Constants.getZeroType()) {
                // contains is a case-sensitive substring match, so "Draft" also matches a status
                // such as "Profile Draft" but not "draft". Draft is tested first, so a status
                // containing both words takes the Draft route.
                if (screen.otp!!.contains("Draft")) {
                    // Both the application and the screen resolve to the same default preferences
                    // file, so the status and the role type land together.
                    PreferenceManager.getDefaultSharedPreferences(screen.getApplication()).edit().putString("PATIENT_PROFILE_STATUS",screen.otp).apply()
                    PreferenceManager.getDefaultSharedPreferences(screen).edit().putInt(Constants.getRoleTypeKey(), Constants.getZeroType()).apply()
                    val patientProfileScreenEditIntent = Intent(screen, PatientProfileScreenEditActivity::class.java)
                    patientProfileScreenEditIntent.putExtra("STATUS", screen.otp)
                    patientProfileScreenEditIntent.putExtra(Constants.getRoleTypeKey(), Constants.getZeroType())
                    patientProfileScreenEditIntent.putExtra("REDIRECT_DASHBOARD", true)
                    // CLEAR_TASK with NEW_TASK removes every activity in the task, so back cannot
                    // return to the OTP flow.
                    patientProfileScreenEditIntent.setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                    screen.startActivity(patientProfileScreenEditIntent)
                    screen.finish()
                } else if (screen.otp!!.contains("Approved")) {
                    PreferenceManager.getDefaultSharedPreferences(screen.getApplication()).edit().putString("PATIENT_PROFILE_STATUS",screen.otp).apply()
                    PreferenceManager.getDefaultSharedPreferences(screen).edit().putInt(Constants.getRoleTypeKey(), Constants.getZeroType()).apply()
                    val homeIntent = Intent(screen, HomeActivity::class.java)
                    homeIntent.putExtra(Constants.getRoleTypeKey(), Constants.getZeroType())
                    homeIntent.setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                    screen.startActivity(homeIntent)
                    screen.finish()
                }
            } else {
                if (screen.otp!!.contains("Draft")) {
                    PreferenceManager.getDefaultSharedPreferences(screen).edit().putInt(Constants.getRoleTypeKey(), Constants.getDefaultType()).apply()
                    val webViewActivityIntent = Intent(screen, OPDWebViewActivity::class.java)
                    webViewActivityIntent.putExtra("REDIRECT_DASHBOARD", true)
                    // The role type comes from the screen's own launching intent, falling back to
                    // the default type, and is sent under the "roleType" key rather than the
                    // role-type key.
                    webViewActivityIntent.putExtra("roleType", screen.intent.getIntExtra(Constants.getRoleTypeKey(), Constants.getDefaultType()))
                    webViewActivityIntent.putExtra("STATUS", screen.otp)
                    webViewActivityIntent.setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                    // No finish call here; the CLEAR_TASK flag already removes the screen from the
                    // task.
                    screen.startActivity(webViewActivityIntent)

                } else if (screen.otp!!.contains("Approved")) {

                    PreferenceManager.getDefaultSharedPreferences(screen).edit().putInt(Constants.getRoleTypeKey(), Constants.getDefaultType()).apply()
                    val homeIntent = Intent(screen, HomeActivity::class.java)
                    // The mobile number goes under the "email" key, and the role comes from the
                    // screen's intent as in the Draft branch.
                    homeIntent.putExtra("email", screen.mobileNo)
                    homeIntent.putExtra("roleType", screen.intent.getIntExtra(Constants.getRoleTypeKey(), Constants.getDefaultType()))
                    homeIntent.setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                    screen.startActivity(homeIntent)
                }
            }

        }
    }

    override fun onError(e: Throwable) {
        // An error without a message shows no snackbar, but the stack trace is still printed.
        if (e?.message != null) {

            DialogUtils.showSnackbar(
                e?.message.toString(),
                screen.application,
                R.color.redColor
            )
        }
        e?.printStackTrace()
    }
}
