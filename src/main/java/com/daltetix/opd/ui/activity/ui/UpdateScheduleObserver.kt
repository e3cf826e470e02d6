/*
 * Receives the result of DoctorViewModel.updateDoctorAccountSchedule and writes
 * updateStatusLiveData: a fixed success text when the response message is exactly "SUCCESS", and
 * the throwable's message on error. The returned schedule is ignored, and any other message leaves
 * the stream at loading.
 */
package com.daltetix.opd.ui.activity.ui

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.DoctorAccountSchedule
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class UpdateScheduleObserver internal constructor(val viewModel: DoctorViewModel) :
    Observer<BaseResponse<DoctorAccountSchedule>> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: BaseResponse<DoctorAccountSchedule>) {
        if (t?.message == "SUCCESS") {
            viewModel.updateStatusLiveData.value = Resource.success("Updated Successfully")
        }
    }

    override fun onError(e: Throwable) {
        e?.message?.let {
            viewModel.updateStatusLiveData.value = Resource.error(it, null)
        }
        e?.printStackTrace()
    }

    override fun onComplete() {

    }

}
