/*
 * Publishes the result of a booking request to the view model's appointment LiveData. An emitted
 * response becomes a success that holds its data, and a failure becomes an error. Completion and
 * subscription callbacks do nothing.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import com.daltetix.opd.api.model.AppointmentRes
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class AppointmentObserver(private val viewModel: AppointmentViewModel) :
    Observer<BaseResponse<AppointmentRes>> {

    override fun onNext(t: BaseResponse<AppointmentRes>) {
        // When the response carries no data, the success Resource simply holds null.
        viewModel.appointment.value = Resource.success(t?.data)
    }

    override fun onError(e: Throwable) {
        // An error is published with its message, or the throwable's description when it has none.
        viewModel.appointment.value = Resource.error(e.message ?: e.toString(), null)
    }

    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {
        
    }
}
