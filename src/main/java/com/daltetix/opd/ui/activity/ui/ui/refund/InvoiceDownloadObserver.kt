package com.daltetix.opd.ui.activity.ui.ui.refund

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.Content
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException

class InvoiceDownloadObserver(private val viewModel: RefundViewModel) :
    Observer<BaseResponse<Content>> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    /**
     * A null response gives a success with null content, so observers must handle null.
     */
    override fun onNext(t: BaseResponse<Content>) {
        viewModel.invoiceResult.value = Resource.success(t?.data)
    }

    override fun onError(e: Throwable) {
        // Stays empty unless the server sent a parsable error body.
        var errorMessage = ""
        // HTTP errors carry the server's message in the error body
        if (e is HttpException) {
            // Reading the error body consumes it, so it is parsed here exactly once.
            e.response()?.errorBody()?.string()?.let { errorMessage = ErrorMessageParser<Any>().parse(it) }
        }
        e?.printStackTrace()
        // The error is published whether or not the throwable carries a message.
        viewModel.invoiceResult.value = Resource.error(errorMessage, null)

    }

}
