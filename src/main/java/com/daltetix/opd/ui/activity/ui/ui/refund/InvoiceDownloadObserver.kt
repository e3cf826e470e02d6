package com.daltetix.opd.ui.activity.ui.ui.refund

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.Content
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.util.ErrorMessageParser
import f.a.a.b.k
import f.a.a.c.c_2
import retrofit2.HttpException

class InvoiceDownloadObserver(private val viewModel: RefundViewModel) :
    k<BaseResponse<Content>> {
    override fun onComplete() {
    }

    override fun a(d: c_2?) {
    }

    /**
     * A null response gives a success with null content, so observers must handle null.
     */
    override fun a(t: BaseResponse<Content>?) {
        viewModel.invoiceResult.b(Resource.success(t?.data))
    }

    override fun a(e: Throwable?) {
        // Stays empty unless the server sent a parsable error body.
        var errorMessage = ""
        // HTTP errors carry the server's message in the error body
        if (e is HttpException) {
            // Reading the error body consumes it, so it is parsed here exactly once.
            e.response()?.errorBody()?.string()?.let { errorMessage = ErrorMessageParser<Any>().parse(it) }
        }
        e?.printStackTrace()
        // With no throwable message nothing is published and the invoice result stays loading.
        e?.message?.let {
            viewModel.invoiceResult.b(Resource.error(errorMessage, null))
        }

    }

}
