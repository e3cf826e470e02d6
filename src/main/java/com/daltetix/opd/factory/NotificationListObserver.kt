package com.daltetix.opd.factory

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.NotificationListRes
import com.daltetix.opd.api.model.Resource
import f.a.a.b.k
import f.a.a.c.c_2

class NotificationListObserver(private val viewModel: NotificationViewModel):k<BaseResponse<NotificationListRes>> {
    override fun onComplete() {

    }

    override fun a(d: c_2) {

    }

    /**
     * Any non-null data is success without an emptiness check; missing data or a failure gives an
     * error with empty text.
     */
    override fun a(t: BaseResponse<NotificationListRes>?) {
        if (t?.data!=null){
            viewModel.notificationListLive.b(Resource.success(t?.data))
        }else{
            viewModel.notificationListLive.b(Resource.error("",null))
        }
    }

    override fun a(t: Throwable?) {
        t?.printStackTrace()
        viewModel.notificationListLive.b(Resource.error("",null))
    }
}
