/*
 * Endless-scroll hook for the doctor search list. It reports the last page when the last result
 * has no next link, reports loading from the fragment's flag, and loads the page number parsed
 * from that link.
 */
package com.daltetix.opd.ui

import androidx.recyclerview.widget.RecyclerView
import com.daltetix.opd.util.EndlessScrollListener

class SearchScrollListener (private val fragment:MasterListSearchFragment,
                            layoutManager: RecyclerView.LayoutManager
) : EndlessScrollListener(layoutManager) {

    override fun loadNextPage() {
        // The next page number is taken from the "next" link of the last result.
        val url = fragment.searchResult?.links?.next
        val matcher = pagePattern.matcher(url)
        if (matcher.find()) {
             try {
                 // A number too large for Int is dropped by the catch, and no page loads.
                 val page = matcher.group(1).toInt()
                 fragment.viewModel.loadDoctorSearch(page = page)
             } catch (e: NumberFormatException) {
             }
        }
    }

    override fun isLastPage(): Boolean =  fragment.searchResult?.links?.next == null

    override fun isLoading(): Boolean = fragment.loading

}
