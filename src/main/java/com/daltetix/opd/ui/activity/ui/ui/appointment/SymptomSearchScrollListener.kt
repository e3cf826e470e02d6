/*
 * Drives paging of symptom results from the fragment's last response: no next link means the last
 * page, and the fragment's symptomSelected flag means a load is running.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import androidx.recyclerview.widget.RecyclerView
import com.daltetix.opd.util.EndlessScrollListener

class SymptomSearchScrollListener internal constructor(
    private val fragment: AppointmentStep1Fragment,
    layoutManager: RecyclerView.LayoutManager
) : EndlessScrollListener(layoutManager) {
    override fun isLastPage(): Boolean {
        return !(fragment.selectedSymptom?.links?.next?.let {
            true
        } ?: false)
    }

    override fun isLoading(): Boolean {
        return fragment.symptomSelected
    }

    override fun loadNextPage() {
        val nextUrl = fragment.selectedSymptom?.links?.next

        // Example: a next link containing page=3 requests page 3. With no match, or with digits
        // beyond the Int range, nothing is requested.
        val matcher = PageNumberPatterns.pattern.matcher(nextUrl)
        if (matcher.find()) {
            try {
                val page = matcher.group(1).toInt()
                fragment.viewModel.searchSymptoms(page = page)
            } catch (ignored: NumberFormatException) {
            }

        }
    }
}
