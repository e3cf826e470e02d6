/*
 * Publishes the notification list response into notificationListLive. Missing data and failures
 * both become an error with an empty message.
 */
package com.daltetix.opd.factory

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.NotificationListRes
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class NotificationListObserver(private val viewModel: NotificationViewModel):Observer<BaseResponse<NotificationListRes>> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: BaseResponse<NotificationListRes>?) {
        // Any non-null data counts as success, whatever it contains.
        if (t?.data!=null){
            viewModel.notificationListLive.value = Resource.success(t?.data)
        }else{
            viewModel.notificationListLive.value = Resource.error("",null)
        }
    }

    override fun onError(t: Throwable?) {
        t?.printStackTrace()
        // The error is printed before posting so the cause stays in the log; the UI gets no
        // message.
        viewModel.notificationListLive.value = Resource.error("",null)
    }
}
