/*
 * Turns appointment responses into states on AppointmentViewModel.appointmentLiveData. A non-empty
 * results list becomes a success Resource, and an error that has a message becomes an error
 * Resource. A null or empty list writes nothing, so the LiveData keeps the loading state set
 * before the request.
 */
package com.daltetix.opd.ui

import com.daltetix.opd.api.model.AppointmentFilterRes
import com.daltetix.opd.api.model.Appointments
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

    class AppointmentFilterSubscriber(
        private val viewModel: AppointmentViewModel
    ) : Observer<BaseResponse<AppointmentFilterRes>> {

        override fun onNext(t: BaseResponse<AppointmentFilterRes>) {
            if (!t.data?.results.isNullOrEmpty()) {
                viewModel.appointmentLiveData.value =
                    Resource.success(t.data?.results)
            }
        }

        override fun onError(e: Throwable) {
            e.message?.let {
                viewModel.appointmentLiveData.value = Resource.error(it, null)
            }
            e.printStackTrace()
        }

        override fun onComplete() {
        }

        override fun onSubscribe(d: Disposable) {
        }
    }
