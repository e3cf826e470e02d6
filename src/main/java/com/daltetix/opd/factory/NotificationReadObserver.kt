/*
 * Reports the outcome of marking one notification as read on readOneLive, replacing the loading
 * state that readNotification sets first.
 */
package com.daltetix.opd.factory

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.NotificationById
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException

class NotificationReadObserver(private val viewModel: NotificationViewModel): Observer<BaseResponse<NotificationById>> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: BaseResponse<NotificationById>?) {
        // Success is posted for any response regardless of its content, with the response message
        // as the data.
        viewModel.readOneLive.value = Resource.success(t?.message)
    }

    override fun onError(t: Throwable?) {
        var msg=""
        // HTTP failures get a message parsed from the error body; all other failures get an empty
        // one.
        if (t is HttpException) {
            val body = t?.response()?.errorBody()?.string()
            if (body!=null)   msg= ErrorMessageParser<Any>().parse(body)
        }
        t?.printStackTrace()
        if (t != null) {
            viewModel.readOneLive.value = Resource.error(msg,null)
        }
    }
}
