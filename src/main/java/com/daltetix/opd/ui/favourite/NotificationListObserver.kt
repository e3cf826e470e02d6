/*
 * Applies each notification-list Resource to NotificationFragment. It switches between the no-data
 * layout, the RecyclerView and the progress bar. It also updates the fragment's isLoading flag,
 * notificationListResponse and the shared notificationList. A SUCCESS with results appends them to
 * that list, so pages accumulate until onResume clears it. State kept on the fragment outlives
 * single updates, so what ERROR shows depends on whether an earlier SUCCESS arrived.
 */
package com.daltetix.opd.ui.favourite

import android.view.View
import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.NotificationListRes
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus

class NotificationListObserver(private val fragment: NotificationFragment) : Observer<Resource<NotificationListRes>> {

    override fun onChanged(notificationListResponse: Resource<NotificationListRes>) {
        renderNotifications(notificationListResponse)
    }


    fun renderNotifications(resource: Resource<NotificationListRes>) {
        when {
            // DATA_EMPTY hides all three views, including the no-data layout, and leaves isLoading
            // unchanged.
            resource.status === ResponseStatus.DATA_EMPTY -> {
                this.fragment.binding.noDataLayout.visibility = View.GONE

                this.fragment.binding.rvNotificationList.visibility = View.GONE

                this.fragment.binding.llProgressBar.visibility = View.GONE
                return
            }

            resource.status === ResponseStatus.SUCCESS -> {

                this.fragment.isLoading = false

                if (resource.data != null && resource.data!!.results != null && !resource.data!!.results!!.isEmpty()) {
                    this.fragment.binding.noDataLayout.visibility = View.GONE

                    this.fragment.binding.rvNotificationList.visibility = View.VISIBLE

                    this.fragment.binding.llProgressBar.visibility = View.GONE

                    // This stored response is what the ERROR branch later checks for null.
                    this.fragment.notificationListResponse = resource.data

                    // The adapter is reattached on every success; it may be null if the fragment
                    // had no context when the adapter was created.
                    fragment.binding.rvNotificationList.adapter = fragment.adapter

                    // Appends rather than replaces: a first page of 10 items and a second page of
                    // 10 leave 20 in the list, until the fragment clears it on resume.
                    this.fragment.notificationList.addAll(resource.data!!.results!!)

                    fragment.adapter?.notifyDataSetChanged()

                } else {
                    // A success with null or empty results shows the no-data layout but leaves
                    // notificationList and notificationListResponse as they were.
                    this.fragment.binding.noDataLayout.visibility = View.VISIBLE
                    this.fragment.binding.rvNotificationList.visibility = View.GONE
                    this.fragment.binding.llProgressBar.visibility = View.GONE
                }
            }
            resource.status === ResponseStatus.LOADING -> {

                this.fragment.isLoading = true

                this.fragment.binding.noDataLayout.visibility = View.GONE

                this.fragment.binding.rvNotificationList.visibility = View.GONE

                this.fragment.binding.llProgressBar.visibility = View.VISIBLE
            }
            resource.status === ResponseStatus.ERROR -> {

                this.fragment.isLoading = false

                // An error shows the no-data layout only when no response has succeeded yet.
                // Otherwise the items already shown stay visible.
                if (this.fragment.notificationListResponse == null) {

                    // Items are cleared only in this case, where no response has succeeded yet.
                    this.fragment.notificationList.clear()

                    this.fragment.binding.noDataLayout.visibility = View.VISIBLE

                    this.fragment.binding.rvNotificationList.visibility = View.GONE

                    this.fragment.binding.llProgressBar.visibility = View.GONE
                } else {
                    this.fragment.binding.rvNotificationList.visibility = View.VISIBLE

                    this.fragment.binding.llProgressBar.visibility = View.GONE
                }
            }
        }
    }
}
