package com.daltetix.opd.ui.favourite

import androidx.core.widget.NestedScrollView

class PaginationScrollListener(private val fragment: NotificationFragment) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(
        v: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        if (v == null) {
            return
        }
        // The last child is the scrolled content, and its height bounds how far the view can
        // scroll.
        val view = v.getChildAt(v.childCount - 1)

        // isError mirrors isLoading, and isLastPage is true when there is no next link. Both block
        // paging below.
        fragment.isError = fragment.isLoading
        fragment.isLastPage = fragment.notificationListResponse?.links?.next == null

        // Fires only when scrolling down at the bottom. For example, with content 2000 and
        // viewport 800, scrollY must be at least 1200.
        if (view != null && scrollY >= view.measuredHeight - v.measuredHeight && scrollY > oldScrollY) {
            // Load the next page only when not already loading and a next link exists
            if (!fragment.isError && !fragment.isLastPage) {
                val pageUrl = fragment.notificationListResponse?.links?.next ?: return
                val matcher = PageNumberPattern.pattern.matcher(pageUrl)
                if (matcher.find()) {
                    try {
                        // A page number too large for Int is silently ignored.
                        val pageNumber = matcher.group(1).toInt()
                        fragment.fetchNotifications(pageNumber, null, fragment.unreadOnly)
                    } catch (e: NumberFormatException) {
                    }
                }
            }
        }

    }

}
