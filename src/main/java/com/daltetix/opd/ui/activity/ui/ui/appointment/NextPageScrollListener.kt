/*
 * Pages the symptom list as the user scrolls. The fragment's loading flag and the next link of its
 * last search response decide whether more can be fetched. Loading more takes the page number from
 * that link.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import androidx.recyclerview.widget.RecyclerView
import com.daltetix.opd.util.EndlessScrollListener

class NextPageScrollListener(
    private val fragment: SymptomSearchFragment,
    layoutManager: RecyclerView.LayoutManager
) : EndlessScrollListener(layoutManager) {

    override fun isLoading(): Boolean {
        return fragment.isLoading
    }

    override fun isLastPage(): Boolean {
        return !(fragment.symptomSearchRes != null && fragment.symptomSearchRes?.links != null && fragment.symptomSearchRes?.links?.next != null)
    }

    override fun loadNextPage() {
        val nextUrl = fragment.symptomSearchRes?.links?.next
        val matcher = pagePattern.matcher(nextUrl)
        if (matcher.find()) {
            // A captured value that isn't a valid integer is ignored, so no page is requested.
            try {
                val nextPage = matcher.group(1).toInt()

                fragment.viewModel.searchSymptoms(page = nextPage)
            } catch (ignored: NumberFormatException) {
            }

        }
    }

}
