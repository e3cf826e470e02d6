/*
 * Drives endless scrolling of the doctor list. When the base listener asks for more, this reads
 * the "next" link from the fragment's latest searchResponse and pulls out its page number with
 * PageLinkUtil.pagePattern. It then calls fragment.loadDoctors with that page and every current
 * filter. isLastPage and isLoading report the fragment's state back to the base listener.
 */
package com.daltetix.opd.ui.activity.ui

import androidx.recyclerview.widget.RecyclerView
import com.daltetix.opd.util.EndlessScrollListener

/**
 * Loads the next page of doctors while the list is scrolled.
 */
class DoctorPaginationListener(
    private val fragment: DoctorListFragment,
    layoutManager: RecyclerView.LayoutManager
) : EndlessScrollListener(layoutManager) {

    override fun loadNextPage() {
        val doctorSearchRes = fragment.searchResponse
        val nextLinkValue = doctorSearchRes?.links?.next

        // For example, a next link ending "?page=4" gives group(1) = "4", which leads to
        // loadDoctors(4, ...).
        val pageMatcher = PageLinkUtil.pagePattern.matcher(nextLinkValue)
        if (pageMatcher.find()) {
            try {
                val pageNumber = pageMatcher.group(1).toInt()
                // Passing the current filters again keeps the next page consistent with the
                // filtered query.
                fragment.loadDoctors(
                    pageNumber,
                    location = fragment.locationFilter,
                    gender = fragment.genderFilter,
                    speciality = fragment.specialityFilter,
                    video = fragment.videoFilter,
                    language = fragment.languageFilter,
                    experience = fragment.experienceFilter,
                    physical = fragment.physicalFilter,
                    fee = fragment.feeFilter
                )
            } catch (e: NumberFormatException) {
            }
        }
    }




    /**
     * With no response, no links, or no next link, the list counts as fully loaded.
     */
    override fun isLastPage(): Boolean {
        return fragment.searchResponse == null || fragment.searchResponse?.links == null || fragment.searchResponse?.links?.next == null
    }

    override fun isLoading(): Boolean {
        return fragment.loading
    }
}
