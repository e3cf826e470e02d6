/*
 * Receives an availability response and mirrors it onto the home screen's availability switch.
 */
package com.daltetix.opd.ui.activity

import com.daltetix.opd.api.model.Availability
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.util.Constants
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

internal class AvailabilityObserver(private val activity: HomeActivity) :
    Observer<BaseResponse<Availability>> {

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: BaseResponse<Availability>) {
        // A response without data leaves the switch untouched. onSubscribe, onError and onComplete
        // are empty, so a failed request also leaves the switch as it was.
        if (t?.data != null) {
            // The switch is checked exactly when availability equals Constants.Keys.onlineStatus.
            // A null availability inside non-null data throws at the !! assertion.
            activity.switchAvailability.isChecked =
                t.data!!.availability!! == Constants.Keys.onlineStatus
        }
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
