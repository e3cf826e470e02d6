package com.daltetix.opd.ui.activity.ui

import androidx.recyclerview.widget.RecyclerView
import com.daltetix.opd.util.PaginationScrollListener

/**
 * Loads the next page of doctors while the list is scrolled.
 */
class DoctorPaginationListener(
    private val fragment: DoctorListFragment,
    layoutManager: RecyclerView.i
) : PaginationScrollListener(layoutManager) {

    /**
     * The page number comes from the next link's "page=" parameter, with the current filters kept.
     * For example, "?page=3&size=10" loads page 3.
     */
    override fun loadNextPage() {
        val doctorSearchRes = fragment.doctorSearchRes
        val nextLinkValue = doctorSearchRes?.links?.next

        val pageMatcher = PageLinkUtil.pagePattern.matcher(nextLinkValue)
        if (pageMatcher.find()) {
            try {
                val pageNumber = pageMatcher.group(1).toInt()
                fragment.loadPage(
                    pageNumber,
                    appliedCard = fragment.appliedCard,
                    gender = fragment.gender,
                    isOpd = fragment.isOpd,
                    feedbackRating = fragment.feedbackRating,
                    language = fragment.language,
                    experience = fragment.experience,
                    consultNow = fragment.consultNow,
                    appApproved = fragment.appApproved
                )
            } catch (e: NumberFormatException) {
            }
        }
    }




    /**
     * This is the last page whenever the response, its links or its next link is missing,
     * including before any response arrives.
     */
    override fun isLastPage(): Boolean {
        return fragment.doctorSearchRes == null || fragment.doctorSearchRes?.links == null || fragment.doctorSearchRes?.links?.next == null
    }

    override fun isLoading(): Boolean {
        return fragment.isLoading()
    }
}
