package com.daltetix.opd.factory

import android.app.Application
import androidx.lifecycle.L
import androidx.lifecycle.z
import com.daltetix.opd.AppExecutors
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.NotificationAllRead
import com.daltetix.opd.api.model.NotificationById
import com.daltetix.opd.api.model.NotificationListRes
import com.daltetix.opd.api.model.Resource

/**
 * Read-one and read-all each have their own stream, so the two requests report independently.
 */
class NotificationViewModel(private val appExecutors: AppExecutors,
                            private val oyeHelpService: OyeHelpService,
                            private val application: Application) : L() {
    val notificationListLive=z<Resource<NotificationListRes>>()
    private val readOneSource=z<Resource<String>>().apply {
        b(Resource.dataEmpty("",null))
    }
    val readOneLive:z<Resource<String>> = readOneSource
    private val readAllSource=z<Resource<String>>().apply {
        b(Resource.dataEmpty("",null))
    }
    val readAllLive:z<Resource<String>> = readAllSource

    /**
     * All filters default to null and are passed to the service as given.
     */
    fun loadNotifications(page: Int?=null, size: Int?=null, isRead: Boolean?=null, readStatus: String?=null) {
        oyeHelpService.getNotification(page,size,isRead,readStatus)
            .b(f.a.a.h.b_2.b())
            .a(f.a.a.a.b.b_2.b())
            .a(NotificationListObserver(this))
    }

    fun readNotification(notificationById: NotificationById) {
        // Resource.loading is handed to readOneLive before the request starts, so it comes before
        // the result.
        readOneLive.b(Resource.loading<String>(null))
        oyeHelpService.readNotificationById(notificationById)
            .b(f.a.a.h.b_2.b())
            .a(f.a.a.a.b.b_2.b())
            .a(NotificationReadObserver(this))
    }

    fun readAllNotifications(notification: NotificationAllRead) {
        // Same order as readNotification: loading first, then the result on readAllLive.
        readAllLive.b(Resource.loading<String>(null))
        oyeHelpService.readAllFCMNotification(notification)
            .b(f.a.a.h.b_2.b())
            .a(f.a.a.a.b.b_2.b())
            .a(NotificationAllReadObserver(this))
    }
}
