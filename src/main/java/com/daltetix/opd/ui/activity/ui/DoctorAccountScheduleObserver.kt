/*
 * Receives the account schedule response from DoctorViewModel.fetchDoctorAccountSchedule on the
 * main thread and writes it into accountScheduleLiveData: data becomes success, and a throwable's
 * message becomes error. Null data, or an error without a message, leaves the loading state that
 * the fetch set.
 */
package com.daltetix.opd.ui.activity.ui

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.DoctorAccountSchedule
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class DoctorAccountScheduleObserver internal constructor(val viewModel: DoctorViewModel) :
    Observer<BaseResponse<DoctorAccountSchedule>> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: BaseResponse<DoctorAccountSchedule>) {
        t?.data?.let {
            viewModel.accountScheduleLiveData.value = Resource.success(it)
        }
    }

    override fun onError(e: Throwable) {
        e?.message?.let {
            viewModel.accountScheduleLiveData.value = Resource.error(it, null)
        }
        e?.printStackTrace()
    }

    override fun onComplete() {

    }

}
