/*
 * Holds the notification screen state and starts the list, mark-one-read and mark-all-read
 * requests. Each request runs on the IO scheduler and returns on the main thread, where a
 * dedicated observer writes into the matching LiveData. The two read operations first switch their
 * LiveData to loading. The UI can then show progress until the observer replaces that state with
 * success or error.
 */
package com.daltetix.opd.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.daltetix.opd.AppExecutors
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.NotificationAllRead
import com.daltetix.opd.api.model.NotificationById
import com.daltetix.opd.api.model.NotificationListRes
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class NotificationViewModel(private val appExecutors: AppExecutors,
                            private val oyeHelpService: OyeHelpService,
                            private val application: Application) : ViewModel() {
    /**
     * Unlike the read states, this has no initial value, so observers see nothing before the first
     * list response.
     */
    val notificationListLive=MutableLiveData<Resource<NotificationListRes>>()
    /**
     * Starts in dataEmpty so the UI sees a defined idle state before any read request.
     */
    private val readOneSource=MutableLiveData<Resource<String>>().apply {
        value = Resource.dataEmpty("",null)
    }
    val readOneLive:MutableLiveData<Resource<String>> = readOneSource
    private val readAllSource=MutableLiveData<Resource<String>>().apply {
        value = Resource.dataEmpty("",null)
    }
    val readAllLive:MutableLiveData<Resource<String>> = readAllSource

    /**
     * All filters default to null and are passed to the service unchanged.
     */
    fun loadNotifications(page: Int?=null, size: Int?=null, isRead: Boolean?=null, readStatus: String?=null) {
        oyeHelpService.getNotification(page,size,isRead,readStatus)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NotificationListObserver(this))
    }

    fun readNotification(notificationById: NotificationById) {
        readOneLive.value = Resource.loading<String>(null)
        oyeHelpService.readNotificationById(notificationById)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NotificationReadObserver(this))
    }

    fun readAllNotifications(notification: NotificationAllRead) {
        readAllLive.value = Resource.loading<String>(null)
        oyeHelpService.readAllFCMNotification(notification)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NotificationAllReadObserver(this))
    }
}
