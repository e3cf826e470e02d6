/*
 * Receives the consultation detail response and writes it into the view model's consultationResult
 * as success or error.
 */
package com.daltetix.opd.ui.activity.ui.ui.refund

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.Consulatation
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class ConsultationDetailObserver(private val viewModel: RefundViewModel) :
     Observer<BaseResponse<Consulatation>> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: BaseResponse<Consulatation>) {
        // A response with null data publishes nothing, so consultationResult keeps the loading
        // value set by loadConsultation.
        t?.data?.let {
            viewModel.consultationResult.value = Resource.success(it)
        }
    }

    override fun onError(e: Throwable) {
        // An error with no message is only logged.
        e?.message?.let {
            viewModel.consultationResult.value = Resource.error(it, null)
        }
        e?.printStackTrace()

    }

}
