/*
 * Handles a swipe on a notification row by dropping that item and reporting it to the view model.
 * The item is looked up in the adapter's currentList, not in fragment.notificationList. The
 * fragment's list is then rebuilt from that copy minus the swiped entry.
 */
package com.daltetix.opd.ui.favourite

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.daltetix.opd.api.model.NotificationById
import com.daltetix.opd.api.model.NotificationData
import com.daltetix.opd.ui.adapter.NotificationListAdapter
import com.daltetix.opd.util.SwipeActionCallback

class NotificationSwipeHandler(
    private val fragment: NotificationFragment,
    context: Context
) : SwipeActionCallback(context) {
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val adapter = fragment.binding.rvNotificationList.adapter as NotificationListAdapter

        // toMutableList makes a copy, so removing an entry leaves the adapter's current list
        // untouched.
        val displayedNotificationItems = (adapter.currentList as List<NotificationData>).toMutableList()
        val swipedPosition = viewHolder.adapterPosition

        // Positions at or past the end are ignored; with an empty list every non-negative position
        // already returns here.
        if (swipedPosition >= displayedNotificationItems.size) {
            return
        }
        if (displayedNotificationItems.isEmpty()) {
            return
        }

        val data = displayedNotificationItems[swipedPosition]
        val notificationId = data.id
        // The fragment list is cleared and refilled from the shortened copy. The adapter gets a
        // full refresh and then a removal event for the swiped position.
        displayedNotificationItems.removeAt(swipedPosition)
        fragment.notificationList.clear()
        adapter.notifyDataSetChanged()
        fragment.notificationList.addAll(displayedNotificationItems)
        adapter.notifyItemRemoved(swipedPosition)

        // Ids of zero or below are only removed locally. A positive id such as 42 is sent as list
        // [42] with tempDeleteNotificationId 42.
        if (notificationId > 0) {
            val id = NotificationById(arrayListOf(notificationId), tempDeleteNotificationId = notificationId)
            fragment.viewModel.readNotification(id)
        }
    }
}
