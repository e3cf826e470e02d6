/*
 * Receives the appointment-list reply for MyAppointmentsViewModel and always leaves appointments
 * holding a success Resource. It holds the result list when that list has items and an empty list
 * otherwise, so an empty reply and a failed request look the same to observers.
 */
package com.daltetix.opd.ui.activity.ui.ui.myappointments

import com.daltetix.opd.api.model.AppointmentFilterRes
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class AppointmentsObserver internal constructor(private val viewModel: MyAppointmentsViewModel) : Observer<BaseResponse<AppointmentFilterRes>> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: BaseResponse<AppointmentFilterRes>) {
        // isNullOrEmpty treats null data, null results and an empty list alike, and all three take
        // the else branch.
        if (!t?.data?.results.isNullOrEmpty()) {
            viewModel.appointments.value = Resource.success(t?.data?.results)
        } else {
            viewModel.appointments.value = Resource.success(ArrayList())
        }
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        // The failure is only printed, and observers get the same empty success as for an empty
        // reply rather than an error state.
        viewModel.appointments.value = Resource.success(ArrayList())
    }
}
