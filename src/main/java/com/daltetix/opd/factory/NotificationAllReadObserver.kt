/*
 * Reports the outcome of the mark-all-read request on readAllLive, replacing the loading state
 * that is set before the call.
 */
package com.daltetix.opd.factory

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.NotificationById
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException
import com.daltetix.opd.util.ErrorMessageParser

class NotificationAllReadObserver(private val viewModel: NotificationViewModel): Observer<BaseResponse<NotificationById>> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: BaseResponse<NotificationById>?) {
        // Any response counts as success and carries its message, which is null when the response
        // itself is null.
        viewModel.readAllLive.value = Resource.success(t?.message)
    }

    override fun onError(t: Throwable?) {
        // Only HTTP errors yield a message, parsed from the error body; other failures post an
        // error with an empty message.
        var msg=""
        if (t is HttpException) {
            val body = t?.response()?.errorBody()?.string()
            if (body!=null) msg= ErrorMessageParser<Any>().parse(body)
        }
        t?.printStackTrace()
        if (t != null) {
            viewModel.readAllLive.value = Resource.error(msg, null)
        }
    }
}
