package com.daltetix.opd.ui.activity.ui.ui.refund

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.Content
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException

class ReceiptDownloadObserver(private val viewModel: RefundViewModel) :
    Observer<BaseResponse<Content>> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    /**
     * Feeds the second invoice result, which is kept separate from the plain invoice result.
     */
    override fun onNext(t: BaseResponse<Content>) {
        viewModel.secondInvoiceResult.value = Resource.success(t?.data)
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
        viewModel.secondInvoiceResult.value = Resource.error(errorMessage, null)

    }

}
