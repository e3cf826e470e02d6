/*
 * Receives the change-password API result for ChangePasswordViewModel and publishes it on
 * changePasswordLive as either a success or an error.
 */
package com.daltetix.opd.factory

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.ChangePassword
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException

class ChangePasswordObserver(private val viewModel: ChangePasswordViewModel) :
    Observer<BaseResponse<ChangePassword>> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onError(t: Throwable?) {
        // HTTP failures carry a message parsed from the error body; any other throwable leaves msg
        // empty, so the error state has an empty message.
        var msg = ""
        if (t is HttpException) {
            val body = t.response()?.errorBody()?.string()
            if (body != null) msg = ErrorMessageParser<Any>().parse(body)
        }
        t?.printStackTrace()
        if (t != null) {
            viewModel.changePasswordLive.value = Resource.error(msg, null)
        }
    }

    override fun onNext(t: BaseResponse<ChangePassword>?) {
        // A response is published only when its message is exactly SUCCESS; any other response
        // leaves the LiveData unchanged.
        if (t?.message == "SUCCESS") {

            viewModel.changePasswordLive.value = Resource.success(t?.message)
        }
    }
}
