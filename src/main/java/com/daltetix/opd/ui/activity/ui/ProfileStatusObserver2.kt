package com.daltetix.opd.ui.activity.ui

import android.preference.PreferenceManager
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.ProfileStatusRes
import f.a.a.b.k
import f.a.a.c.c_2

class ProfileStatusObserver2(val fragment : PatientProfileScreenEditActivity) : k<BaseResponse<ProfileStatusRes>> {

    override fun a(d: c_2) {
    }

    /**
     * The status is set on the activity first, then the value from getStatus is saved under
     * "PATIENT_PROFILE_STATUS". apply writes asynchronously.
     */
    override fun a(response: BaseResponse<ProfileStatusRes>?) {
        if (response?.data != null) {
            fragment.setStatus(response.data?.profile_status)
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(fragment.application)
            sharedPreferences.edit().putString("PATIENT_PROFILE_STATUS", fragment.getStatus()).apply()
        }
    }

    /**
     * Failures leave both the status and the saved preference unchanged.
     */
    override fun a(e: Throwable?) {

    }

    override fun onComplete() {
    }
}
