/*
 * Puts the downloadInvoice reply that MyAppointmentsViewModel.downloadInvoiceDetail subscribes to
 * into invoiceDetail. Success wraps the response data. A failure posts an error Resource with null
 * data and a message taken from the HTTP error body when one can be read.
 */
package com.daltetix.opd.ui.activity.ui.ui.myappointments

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.Content
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException

class InvoiceDownloadObserver internal constructor(private val viewModel: MyAppointmentsViewModel) : Observer<BaseResponse<Content>> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: BaseResponse<Content>) {
        // The data is wrapped as given, with no check for an empty body.
        viewModel.invoiceDetail.value = Resource.success(t.data)
    }

    override fun onError(e: Throwable) {
        // Stays empty unless the failure is an HttpException with a readable error body, so
        // network and other failures post an error with empty text.
        var errorMsg = ""
        if (e is HttpException) {
            // The raw error body text is passed to ErrorMessageParser.parse, and its result
            // becomes the message.
            e.response()?.errorBody()?.string()?.let { errorMsg = ErrorMessageParser<Any>().parse(it) }
        }
        e.printStackTrace()
        // This is posted whether or not the throwable has a message; the text posted is the parsed
        // one, not e.message.
        viewModel.invoiceDetail.value = Resource.error(errorMsg, null)
    }

}
