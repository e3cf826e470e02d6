/*
 * Drives endless scrolling of ReportsFragment's lab report list. EndlessScrollListener asks
 * whether more pages exist and whether a load is running; the answers come from the stored
 * response's next link and the fragment's isLabReportVisible flag. loadNextPage takes the page
 * number from that link and asks the view model for that page, choosing doctor or patient reports
 * by the stored role.
 */
package com.daltetix.opd.ui

import android.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.daltetix.opd.R
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.EndlessScrollListener

class ReportPaginationListener(
        private val fragment: ReportsFragment,
        layoutManager: RecyclerView.LayoutManager
) : EndlessScrollListener(layoutManager) {
    override fun isLastPage(): Boolean {
        // A missing response, missing links or missing next link each count as the last page.
        return !(fragment.labReportResponse != null &&
                fragment.labReportResponse?.links != null && null != fragment.labReportResponse?.links?.next)
    }

    override fun isLoading(): Boolean {
        return fragment.isLabReportVisible
    }

    override fun loadNextPage() {
        // The next page number is taken from the "next" link of the last response
        val next = fragment.labReportResponse?.links?.next
        val matcher = PagePattern.pagePattern.matcher(next)
        if (matcher.find()) {
            try {
                // Group 1 of the match is parsed as the page number.
                val page = matcher.group(1).toInt()
                val roleType = PreferenceManager.getDefaultSharedPreferences(fragment.context)
                        .getInt(Constants.Keys.roleTypeKey, 0)
                // A value of -1 means no chip in the report type group is checked, so nothing is
                // loaded.
                if (fragment.binding.reportType.checkedChipId == -1) {
                    return
                }
                when (fragment.binding.reportType.checkedChipId) {
                    // The doctor role loads only for a positive patient id. The patient role
                    // passes the search query, owner filter and name filter as the start date, end
                    // date and query.
                    R.id.lab_report -> if (roleType == Constants.Keys.defaultType && fragment.patientId!! > 0) {
                        fragment.viewModel.loadDoctorReports(page, fragment.patientId, fragment.searchQuery, fragment.ownerFilter, fragment.nameFilter)
                    } else if (roleType == Constants.Keys.zeroType) {
                        fragment.viewModel.loadPatientReports(page, startDate = fragment.searchQuery, endDate = fragment.ownerFilter, query = fragment.nameFilter)
                    }
                }
            } catch (e: NumberFormatException) {

            }
        }
    }
}
