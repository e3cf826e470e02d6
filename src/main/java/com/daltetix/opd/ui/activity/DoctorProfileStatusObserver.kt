/*
 * Feeds a profile-status response into the doctor profile fragment: a response with data passes
 * its profile_status to setStatus, while a failure shows its message in a red snackbar and prints
 * the stack trace.
 */
package com.daltetix.opd.ui.activity

import com.daltetix.opd.R
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.ProfileStatusRes
import com.daltetix.opd.util.DialogUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class DoctorProfileStatusObserver(private val fragment: DoctorProfileViewFragment) : Observer<BaseResponse<ProfileStatusRes>> {

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: BaseResponse<ProfileStatusRes>) {
        if(t?.data != null) {
            fragment.setStatus(t.data!!.profile_status)
        }
    }

    /**
     * requireContext throws if the fragment is detached, so an error must arrive while the
     * fragment is attached.
     */
    override fun onError(e: Throwable) {
        e?.message?.let {
            DialogUtils.showSnackbar(
                it,
                fragment.requireContext(),
                R.color.redColor
            )
        }
        e?.printStackTrace()

    }

    override fun onComplete() {

    }

}
