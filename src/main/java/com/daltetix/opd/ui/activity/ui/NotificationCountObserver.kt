/*
 * Turns each notification list result into the dashboard badge. On SUCCESS with a non-empty count,
 * it stores the count on the fragment. If countTextView exists, it then shows the count with a
 * background when the count is above zero, and otherwise clears the badge. LOADING, DATA_EMPTY and
 * ERROR leave the stored value and the badge unchanged.
 */
package com.daltetix.opd.ui.activity.ui

import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.api.model.NotificationListRes
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus

internal class NotificationCountObserver(private val fragment: DashboardFragment) : Observer<Resource<NotificationListRes>> {
    override fun onChanged(value: Resource<NotificationListRes>) {
        updateNotificationCount(value)
    }

    private fun updateNotificationCount(res: Resource<NotificationListRes>) {
        when (res.status) {
            ResponseStatus.SUCCESS -> {
                val count: String? = res.data?.notificationCount
                // A null or empty count keeps the previous value and the badge as they were.
                if (count != null && count.isNotEmpty()) {
                    fragment.notificationCounterValue = count
                    if (fragment.countTextView !=null) {
                        if (fragment.notificationCounterValue.isNotEmpty()) {
                            // For example, "3" shows "3" on the counter background and "0" clears
                            // the badge. A count that is not a number makes toInt throw
                            // NumberFormatException.
                            if (fragment.notificationCounterValue.toInt() > 0) {
                                fragment.applyBadge(fragment.countTextView, fragment.notificationCounterValue, R.drawable.ic_notification_counter_background)
                            } else {
                                fragment.applyBadge(fragment.countTextView, "", 0)
                            }
                        }else{
                            fragment.applyBadge(fragment.countTextView, "", 0)
                        }
                    }
                }
            }
            ResponseStatus.LOADING -> {
                // Do Nothing
            }
            ResponseStatus.DATA_EMPTY -> {
            }
            ResponseStatus.ERROR -> {
            }
        }
    }

}
