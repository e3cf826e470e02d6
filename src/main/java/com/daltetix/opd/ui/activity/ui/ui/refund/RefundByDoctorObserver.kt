package com.daltetix.opd.ui.activity.ui.ui.refund

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.RefundReq
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException

class RefundByDoctorObserver(private val viewModel: RefundViewModel) :
    Observer<BaseResponse<RefundReq>> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    /**
     * Publishes only the response message; a null response gives a success with a null message.
     */
    override fun onNext(t: BaseResponse<RefundReq>) {
        viewModel.doctorRefundResult.value = Resource.success(t?.message)
    }

    override fun onError(e: Throwable) {
        // Stays empty unless the server sent a parsable error body, so non-HTTP failures publish
        // an empty message.
        var errorMessage = ""
        // HTTP errors carry the server's message in the error body
        if (e is HttpException) {
            // Reading the error body consumes it, so it is parsed here exactly once.
            e.response()?.errorBody()?.string()?.let { errorMessage = ErrorMessageParser<Any>().parse(it) }
        }
        e?.printStackTrace()
        // The doctor refund result is published as an error even when the throwable has no
        // message.
        viewModel.doctorRefundResult.value = Resource.error(errorMessage, null)

    }

}
