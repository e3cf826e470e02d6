/*
 * Receives the account response from an RxJava stream and publishes it into the view model's
 * account holder as a Resource. Data becomes a success, and a throwable with a message becomes an
 * error with null data.
 */
package com.daltetix.opd.ui.activity

import com.daltetix.opd.api.model.Account
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class AccountCallback(private val viewModel: DoctorProfileViewModel) : Observer<BaseResponse<Account>> {
    override fun onNext(response: BaseResponse<Account>) {
        if (response?.data != null) {
            viewModel.account.value = Resource.success(response.data)
        }
    }

    override fun onError(throwable: Throwable) {
        // A throwable without a message leaves the account value unchanged and is only printed.
        if (throwable?.message != null) {
            viewModel.account.value = Resource.error(throwable.message!!, null)
        }
        throwable?.printStackTrace()
    }

    override fun onSubscribe(d: Disposable) {}

    override fun onComplete() {}
}
