/*
 * Receives the answer to a refund request and publishes it on the view model's refundStatus.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.RefundReq
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException

class RefundObserver(private val viewModel: ConsultationViewModel) : Observer<BaseResponse<RefundReq>> {

    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: BaseResponse<RefundReq>) {
        // Success carries the response's message text, not its RefundReq data.
        viewModel.refundStatus.value = Resource.success(t?.message)
    }

    override fun onError(e: Throwable) {
        var error = ""
        if (e is HttpException) {
            // Only HTTP failures with an error body get a parsed message; network and other
            // failures leave it empty.
            e.response()?.errorBody()?.string()?.let { error = ErrorMessageParser<Any>().parse(it) }
        }
        e?.printStackTrace()
        // An error is published even when the throwable has no message, so refundStatus always
        // leaves loading.
        viewModel.refundStatus.value = Resource.error(error, null)
    }
}
