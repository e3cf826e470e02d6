/*
 * Receives the answer of ConsultationViewModel.downloadInvoice and publishes it on the view
 * model's invoice holder: the response data as success, or an error whose message comes from the
 * HTTP error body.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.Content
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException

class InvoiceObserver(private val viewModel: ConsultationViewModel) : Observer<BaseResponse<Content>> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: BaseResponse<Content>) {
        viewModel.invoice.value = Resource.success(t?.data)
    }

    override fun onError(e: Throwable) {
        var error = ""
        if (e is HttpException) {
            // Only HTTP failures with an error body carry a parsed message; any other failure
            // publishes an error with an empty message.
            e.response()?.errorBody()?.string()?.let { error = ErrorMessageParser<Any>().parse(it) }
        }
        e?.printStackTrace()
        // Every failure publishes an error, so invoice leaves the loading state.
        viewModel.invoice.value = Resource.error(error, null)
    }
}
