package com.daltetix.opd.factory

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.NotificationById
import com.daltetix.opd.api.model.Resource
import f.a.a.b.k
import f.a.a.c.c_2
import retrofit2.HttpException
import com.daltetix.opd.util.ErrorMessageParser

class NotificationAllReadObserver(private val viewModel: NotificationViewModel): k<BaseResponse<NotificationById>> {
    override fun onComplete() {

    }

    override fun a(d: c_2) {

    }

    /**
     * Any reply is success, carrying the server message, which may be null.
     */
    override fun a(t: BaseResponse<NotificationById>?) {
        viewModel.readAllLive.b(Resource.success(t?.message))
    }

    /**
     * Error text comes from a parsed HTTP error body; other failures get empty text.
     */
    override fun a(t: Throwable?) {
        var msg=""
        if (t is HttpException) {
            val body = t?.response()?.errorBody()?.string()
            if (body!=null) msg= ErrorMessageParser<Any>().parseErrorMessage(body)
        }
        t?.printStackTrace()
        if (t != null) {
            if (t.message != null) {
                viewModel.readAllLive.b(Resource.error(msg, null))
            }
        }
    }
}
