/*
 * Carries the profile schedule response back into DoctorProfileViewModel.profileSchedule. Returned
 * data becomes a success Resource, and a failure that has a message becomes an error Resource.
 */
package com.daltetix.opd.ui.activity

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.DoctorProfileSchedule
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class DoctorScheduleObserver(val viewModel: DoctorProfileViewModel) : Observer<BaseResponse<DoctorProfileSchedule>> {
  override fun onSubscribe(d: Disposable) {
  }


  override fun onError(e: Throwable) {
    // A throwable with no message leaves profileSchedule unchanged; the stack trace is still
    // printed.
    e?.message?.let { viewModel.profileSchedule.value = Resource.error(it, null) }
    e?.printStackTrace()
  }

  override fun onNext(response: BaseResponse<DoctorProfileSchedule>) {
    // A response without data leaves profileSchedule unchanged, which is still loading if
    // loadProfileSchedule set it.
    if (response?.data != null) {
      viewModel.profileSchedule.value = Resource.success(response?.data)
    }
  }

  override fun onComplete() {
  }
}
