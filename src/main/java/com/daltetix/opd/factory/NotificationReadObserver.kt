package com.daltetix.opd.factory

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.NotificationById
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.util.ErrorMessageParser
import f.a.a.b.k
import f.a.a.c.c_2
import retrofit2.HttpException

class NotificationReadObserver(private val viewModel: NotificationViewModel): k<BaseResponse<NotificationById>> {
    override fun onComplete() {

    }

    override fun a(d: c_2) {

    }

    /**
     * Every reply counts as success; its message, possibly null, is passed on as it is.
     */
    override fun a(t: BaseResponse<NotificationById>?) {
        viewModel.readOneLive.b(Resource.success(t?.message))
    }

    /**
     * Only HTTP errors with a body yield parsed text; anything else reports an empty message.
     */
    override fun a(t: Throwable?) {
        var msg=""
        if (t is HttpException) {
            val body = t?.response()?.errorBody()?.string()
            if (body!=null)   msg= ErrorMessageParser<Any>().parseErrorMessage(body)
        }
        t?.printStackTrace()
        if (t != null) {
            if (t.message != null){
                viewModel.readOneLive.b(Resource.error(msg,null))
            }
        }
    }
}
