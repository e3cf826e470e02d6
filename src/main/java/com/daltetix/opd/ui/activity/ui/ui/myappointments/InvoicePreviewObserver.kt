/*
 * Puts the downloadInvoice reply that MyAppointmentsViewModel.downloadInvoicePreview subscribes to
 * into invoicePreviewStatus. Success wraps the response data, and a failure posts an error
 * Resource with null data. In the view model that LiveData is the same object as its private
 * invoiceDownloadStatus.
 */
package com.daltetix.opd.ui.activity.ui.ui.myappointments

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.Content
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException

class InvoicePreviewObserver internal constructor(private val viewModel: MyAppointmentsViewModel) : Observer<BaseResponse<Content>> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: BaseResponse<Content>) {
        viewModel.invoicePreviewStatus.value = Resource.success(t.data)
    }

    override fun onError(e: Throwable) {
        // Empty unless the failure is an HttpException whose error body can be read, so a timeout
        // or other error posts blank text.
        var errorMsg = ""
        if (e is HttpException) {
            // The raw error body string goes through ErrorMessageParser.parse, and its result
            // becomes the posted message.
            e.response()?.errorBody()?.string()?.let { errorMsg = ErrorMessageParser<Any>().parse(it) }
        }
        e.printStackTrace()
        // This is posted whether or not the throwable has a message, and it carries the parsed
        // text.
        viewModel.invoicePreviewStatus.value = Resource.error(errorMsg, null)
    }

}
