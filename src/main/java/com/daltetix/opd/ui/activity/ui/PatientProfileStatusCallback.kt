/*
 * Copies profile_status from a profile-status response into PatientProfileViewFragment.status.
 * Responses without data leave the status unchanged. Errors, subscription and completion are all
 * ignored, so a failed request leaves no trace on the fragment.
 */
package com.daltetix.opd.ui.activity.ui

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.ProfileStatusRes
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class PatientProfileStatusCallback(private val fragment: PatientProfileViewFragment) :
    Observer<BaseResponse<ProfileStatusRes>> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(response: BaseResponse<ProfileStatusRes>) {
        if (response?.data != null) {
            fragment.status = response?.data?.profile_status
        }
    }

    override fun onError(e: Throwable) {}

    override fun onComplete() {}
}
