/*
 * Reloads notifications with the default arguments and a cleared unread filter when a result's
 * data equals "SUCCESS".
 */
package com.daltetix.opd.ui.favourite

import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.Resource

class ResultObserver(internal val fragment: NotificationFragment) : Observer<Resource<String>?> {
    override fun onChanged(t: Resource<String>?) {
        handleResult(t)
    }

    fun handleResult(result: Resource<String>?) {
        if (result?.data != null && result.data == "SUCCESS") {
            fragment.unreadOnly = null
            fragment.fetchNotifications()
        }
    }
}
