package com.daltetix.opd.ui.activity.ui.ui.refund

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.Consulatation
import com.daltetix.opd.api.model.Resource
import f.a.a.b.k
import f.a.a.c.c_2

class ConsultationDetailObserver(private val viewModel: RefundViewModel) :
     k<BaseResponse<Consulatation>> {
    override fun onComplete() {
    }

    override fun a(d: c_2?) {
    }

    /**
     * A response without data publishes nothing, leaving the result in its loading state.
     */
    override fun a(t: BaseResponse<Consulatation>?) {
        t?.data?.let {
            viewModel.consultationResult.b(Resource.success(it))
        }
    }

    /**
     * Unlike the other observers, this publishes the raw throwable message and never parses an
     * error body.
     */
    override fun a(e: Throwable?) {
        e?.message?.let {
            viewModel.consultationResult.b(Resource.error(it, null))
        }
        e?.printStackTrace()

    }

}
