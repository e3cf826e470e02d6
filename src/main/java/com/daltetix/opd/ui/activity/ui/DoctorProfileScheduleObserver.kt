/*
 * Receives the profile schedule response from DoctorViewModel.fetchDoctorProfileSchedule on the
 * main thread and writes it into profileScheduleLiveData: data becomes success, and a throwable's
 * message becomes error. Null data, or an error without a message, leaves the loading state that
 * the fetch set.
 */
package com.daltetix.opd.ui.activity.ui

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.DoctorProfileSchedule
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class DoctorProfileScheduleObserver internal constructor(val viewModel: DoctorViewModel) :
    Observer<BaseResponse<DoctorProfileSchedule>> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: BaseResponse<DoctorProfileSchedule>) {
        t?.data?.let {
            viewModel.profileScheduleLiveData.value = Resource.success(it)
        }
    }

    override fun onError(e: Throwable) {
        e?.message?.let {
            viewModel.profileScheduleLiveData.value = Resource.error(it, null)
        }
        e?.printStackTrace()
    }

    override fun onComplete() {

    }

}
