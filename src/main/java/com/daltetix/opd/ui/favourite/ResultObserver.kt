package com.daltetix.opd.ui.favourite

import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.Resource

class ResultObserver<T>(internal val fragment: NotificationFragment) : Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: T) {
        // Unchecked cast: a value that is not a Resource fails here at runtime.
        handleResult(t as Resource<String>?)
    }

    fun handleResult(result: Resource<String>?) {
        // Only data equal to "SUCCESS" clears the filter and refetches.
        if (result?.data != null && result.data == "SUCCESS") {
            fragment.unreadOnly = null
            fragment.fetchNotifications()
        }
    }
}
