/*
 * Drives endless scrolling. Each scroll event stores the latest filter response on the fragment
 * and records whether it has a next link. A downward scroll that reaches the bottom then fetches
 * the page number found in that link. Pull-to-refresh is enabled only while the view sits at the
 * very top.
 */
package com.daltetix.opd.ui.activity.ui.ui.myappointments

import androidx.core.widget.NestedScrollView

internal class ScrollLoadListener(
    private val fragment: MyAppointmentsFragment,
) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(
        v: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        if (v == null)
            return

        // The last child is the scrolled content. With a 2000 px child and an 800 px viewport, the
        // bottom is reached once scrollY is at least 1200.
        val viewAtZero = v.getChildAt(v.childCount - 1)

        fragment.appliedFilters = fragment.filterLiveData.value?.data
        // A missing next link, or no response yet, marks paging as finished.
        fragment.isNoMorePages = fragment.appliedFilters?.links?.next == null

        // Scrolled down to the bottom: load the page named in the "next" link
        if (viewAtZero != null
            && scrollY >= viewAtZero.measuredHeight - v.measuredHeight
            && scrollY > oldScrollY
            && !fragment.isDoctorFilter && !fragment.isNoMorePages
        ) {
            val linkNext = fragment.appliedFilters?.links?.next
            val pageMatcher = PageParamPattern.getPagePattern().matcher(linkNext)
            // For a next link ending in "?page=3&size=10", group 1 is "3", so page 3 is fetched. A
            // link with no page parameter fetches nothing.
            if (pageMatcher.find()) {
                try {
                    val nextPage = pageMatcher.group(1).toInt()
                    if (fragment.appointmentStatus == null)
                        fragment.fetchAppointments(
                            nextPage,
                            10,
                            "Completed",
                            fragment.toDate,
                            fragment.fromDate,
                            fragment.appointmentType,
                            fragment.appointmentSpeciality
                        )
                    else
                        fragment.fetchAppointments(
                            nextPage,
                            10,
                            fragment.appointmentStatus,
                            fragment.toDate,
                            fragment.fromDate,
                            fragment.appointmentType,
                            fragment.appointmentSpeciality
                        )
                } catch (_: NumberFormatException) {
                }
            }
        }
        fragment.binding.swipeRefresh.isEnabled = scrollY <= 0
    }
}
