package com.daltetix.opd.factory

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.ChangePassword
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.util.ErrorMessageParser
import f.a.a.b.k
import f.a.a.c.c_2
import retrofit2.HttpException

class ChangePasswordObserver(private val viewModel: ChangePasswordViewModel) :
    k<BaseResponse<ChangePassword>> {
    override fun onComplete() {

    }

    override fun a(d: c_2) {

    }

    /**
     * Error text comes from the HTTP error body when there is one; otherwise it stays empty.
     */
    override fun a(t: Throwable?) {
        var msg = ""
        if (t is HttpException) {
            val body = t.response()?.errorBody()?.string()
            if (body != null) msg = ErrorMessageParser<Any>().parseErrorMessage(body)
        }
        t?.printStackTrace()
        if (t != null) {
            if (t.message != null) {
                viewModel.changePasswordLive.b(Resource.error(msg, null))
            }
        }
    }

    override fun a(t: BaseResponse<ChangePassword>?) {
        // Only a message of exactly SUCCESS counts; any other reply gives changePasswordLive
        // nothing from this method.
        if (t?.message == "SUCCESS") {

            viewModel.changePasswordLive.b(Resource.success(t?.message))
        }
    }
}
