/*
 * Publishes the PDF content response into pdfLive. A missing data payload and any request failure
 * both become an error with an empty message.
 */
package com.daltetix.opd.factory

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.InformationCenterPDFContent
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class InformationPdfObserver(private val viewModel: InformationCenterViewModel) :
    Observer<BaseResponse<InformationCenterPDFContent>> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    /**
     * Unlike the slider and video observers, this makes no emptiness check; any non-null data
     * counts as success.
     */
    override fun onNext(t: BaseResponse<InformationCenterPDFContent>?) {
        if (t?.data != null) {
            viewModel.pdfLive.value = Resource.success(t.data)
        } else {

            viewModel.pdfLive.value = Resource.error("", null)
        }
    }

    override fun onError(t: Throwable?) {
        t?.printStackTrace()
        viewModel.pdfLive.value = Resource.error("", null)
    }
}
