/*
 * Stores the profile status from a response on PatientProfileScreenEditActivity and persists it
 * under PATIENT_PROFILE_STATUS in the default shared preferences. Errors and null-data responses
 * change nothing.
 */
package com.daltetix.opd.ui.activity.ui

import android.preference.PreferenceManager
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.ProfileStatusRes
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class ProfileEditStatusObserver(val activity : PatientProfileScreenEditActivity) : Observer<BaseResponse<ProfileStatusRes>> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(response: BaseResponse<ProfileStatusRes>) {
        if (response?.data != null) {
            activity.status = response.data?.profile_status
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity.application)
            // apply updates the in-memory preferences at once and writes to disk in the
            // background. A null status removes the key.
            sharedPreferences.edit().putString("PATIENT_PROFILE_STATUS", activity.status).apply()
        }
    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {
    }
}
