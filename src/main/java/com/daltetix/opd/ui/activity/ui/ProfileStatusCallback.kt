/*
 * After a profile save, stores the returned profile status in default shared preferences and tells
 * the user the result. When the email field holds a non-blank value that differs from the screen's
 * stored email, it shows the email-change message and schedules a logout 1.5 seconds later.
 */
package com.daltetix.opd.ui.activity.ui

import android.content.Context
import android.os.Handler
import android.preference.PreferenceManager
import com.daltetix.opd.R
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.ProfileStatusRes
import com.daltetix.opd.util.DialogUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class ProfileStatusCallback(val screen: PatientProfileEditScreen) : Observer<BaseResponse<ProfileStatusRes>> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(profileStatusResBaseResponse: BaseResponse<ProfileStatusRes>) {
        if (profileStatusResBaseResponse?.data != null) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(screen.requireActivity())
            prefs.edit().putString("PATIENT_PROFILE_STATUS", profileStatusResBaseResponse?.data?.profile_status).apply()
            // For example, stored email A with field value B takes the logout path. Equal values,
            // a blank field or no stored email give the plain success message.
            if (screen.binding.etEmail.text != null && PatientProfileEditScreen.Companion.getEmail(screen) != null
                    && !screen.binding.etEmail.text!!.isBlank() && screen.binding.etEmail.text
                            .toString() != PatientProfileEditScreen.Companion.getEmail(screen)) {
                DialogUtils.showSnackbar(screen.resources.getString(R.string.profile_update_with_email_password_message),
                        screen.getActivity() as Context, R.color.green)
                // Handler() binds to the calling thread's Looper, so this branch must run on a
                // thread that has one.
                Handler().postDelayed(ProfileUpdateRunnable(this), 1500)
            } else {
                DialogUtils.showSnackbar(screen.resources.getString(R.string.profile_update_without_email_password_message),
                        screen.getActivity() as Context, R.color.green)
            }
        }
    }

    override fun onError(e: Throwable) {}
    override fun onComplete() {}
}
