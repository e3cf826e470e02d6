package com.daltetix.opd.ui.activity.ui.ui.refund

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.RefundReq
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.util.ErrorMessageParser
import f.a.a.b.k
import f.a.a.c.c_2
import retrofit2.HttpException

class RefundByDoctorObserver(private val viewModel: RefundViewModel) :
    k<BaseResponse<RefundReq>> {
    override fun onComplete() {
    }

    override fun a(d: c_2?) {
    }

    /**
     * Publishes only the response message; a null response gives a success with a null message.
     */
    override fun a(t: BaseResponse<RefundReq>?) {
        viewModel.doctorRefundResult.b(Resource.success(t?.message))
    }

    override fun a(e: Throwable?) {
        // Stays empty unless the server sent a parsable error body, so non-HTTP failures publish
        // an empty message.
        var errorMessage = ""
        // HTTP errors carry the server's message in the error body
        if (e is HttpException) {
            // Reading the error body consumes it, so it is parsed here exactly once.
            e.response()?.errorBody()?.string()?.let { errorMessage = ErrorMessageParser<Any>().parse(it) }
        }
        e?.printStackTrace()
        // With no throwable message nothing is published and the doctor refund result stays
        // loading.
        e?.message?.let {
            viewModel.doctorRefundResult.b(Resource.error(errorMessage, null))
        }

    }

}
