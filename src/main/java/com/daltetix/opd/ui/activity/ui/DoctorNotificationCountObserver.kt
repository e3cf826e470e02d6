/*
 * Keeps the doctor dashboard's notification badge in line with the notification-count resource.
 * Only a SUCCESS with a non-empty count changes the badge; DATA_EMPTY, LOADING and ERROR leave it
 * as it is. The count is also kept on the fragment in notificationCounterValue.
 */
package com.daltetix.opd.ui.activity.ui

import androidx.lifecycle.Observer

import com.daltetix.opd.R
import com.daltetix.opd.api.model.NotificationListRes
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus

internal class DoctorNotificationCountObserver(private val fragment: DoctorDashboardFragment) :
    Observer<Resource<NotificationListRes>> {


    override fun onChanged(notificationListRes: Resource<NotificationListRes>) {
        updateNotificationCount(notificationListRes)
    }

    fun updateNotificationCount(notificationListRes: Resource<NotificationListRes>?) {
        // The resource must not be null, since the non-null assertion throws on null.
        if (notificationListRes!!.status == ResponseStatus.DATA_EMPTY) {

        } else if (notificationListRes.status == ResponseStatus.SUCCESS) {
            // A null or empty count, or no badge yet, also leaves the badge unchanged.
            if (fragment.countTextView != null && notificationListRes.data?.notificationCount != null && notificationListRes.data?.notificationCount!!.length > 0) {
                fragment.notificationCounterValue = notificationListRes.data?.notificationCount!!
                if (fragment.notificationCounterValue != null && fragment.notificationCounterValue!!.length > 0) {
                    // The count must be a decimal integer string, since parseInt throws otherwise.
                    // For example, 3 shows 3 on the counter background, while 0 clears the text
                    // and passes 0 as the background.
                    if (Integer.parseInt(fragment.notificationCounterValue) > 0) {
                        fragment.setBadge(
                            fragment.countTextView!!,
                            fragment.notificationCounterValue!!,
                            R.drawable.ic_notification_counter_background
                        )
                    } else {
                        fragment.setBadge(
                            fragment.countTextView!!,
                            "",
                            0
                        )
                    }
                } else {
                    fragment.setBadge(fragment.countTextView!!, "", 0)
                }
            }
        } else if (notificationListRes.status == ResponseStatus.LOADING) {
        } else if (notificationListRes.status == ResponseStatus.ERROR) {
        }
    }
}
