/*
 * Drives endless scrolling of the favourite doctor list from the fragment's latest search result.
 * It reports the last page when there is no result yet or the result has no next link, and its
 * loading flag mirrors the fragment's. The next page number comes from the first capture group of
 * pagePattern applied to the next link, and it is passed to loadDoctors.
 */
package com.daltetix.opd.ui.favourite

import androidx.recyclerview.widget.RecyclerView
import com.daltetix.opd.util.EndlessScrollListener
import java.util.regex.Matcher

class PaginationListener(
    private val fragment: FavouriteDoctorListFragment,
    layoutManager: RecyclerView.LayoutManager
) :
    EndlessScrollListener(layoutManager) {
    override fun isLastPage(): Boolean {
        return fragment.searchResult == null || fragment.searchResult
            ?.links?.next == null
    }

    override fun isLoading(): Boolean {
        return fragment.isLoading
    }

    override fun loadNextPage() {
        val next = fragment.searchResult?.links?.next
        val matcher: Matcher = NextPageNumberPattern.pagePattern.matcher(next)
        // No page is requested if the pattern finds no match or the group is not a valid integer.
        if (matcher.find()) {
            try {
                val pageNumber: Int =
                    Integer.parseInt(matcher.group(1))
                fragment.loadDoctors(pageNumber)
            } catch (e: NumberFormatException) {
                // Ignore
            }
        }
    }
}
