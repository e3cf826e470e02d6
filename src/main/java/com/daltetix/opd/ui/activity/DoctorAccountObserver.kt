/*
 * Turns one account request's RxJava events into values of the view model's account live data. A
 * response with data becomes a success resource, and an error with a message becomes an error
 * resource.
 */
package com.daltetix.opd.ui.activity

import com.daltetix.opd.api.model.Account
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class DoctorAccountObserver(val viewModel: DoctorAccountViewModel) : Observer<BaseResponse<Account>> {
  override fun onSubscribe(d: Disposable) {
  }


  override fun onError(e: Throwable) {
    // An error without a message posts nothing, so observers keep the previous value.
    e?.message?.let { viewModel.account.value = Resource.error(it, null) }
    e?.printStackTrace()
  }

  override fun onNext(response: BaseResponse<Account>) {
    // A response whose data is null also posts nothing.
    if (response?.data != null) {
      viewModel.account.value = Resource.success(response?.data)
    }
  }

  override fun onComplete() {
  }
}
