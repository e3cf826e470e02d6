/*
 * Renders paged lab report results into ReportsFragment's views and list. On success it stores the
 * response for pagination, appends the page's reports to the fragment's labReports and refreshes
 * the adapter. On loading it sets isLabReportVisible, which ReportPaginationListener reads as its
 * loading flag. On a null or any other status it stops the refresh spinner and clears that flag.
 */
package com.daltetix.opd.ui

import android.view.View
import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.LabReport
import com.daltetix.opd.api.model.PaginateBaseResponse
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus

internal class LabReportsObserver(private val fragment: ReportsFragment) : Observer<Resource<PaginateBaseResponse<List<LabReport>>>> {
    override fun onChanged(t: Resource<PaginateBaseResponse<List<LabReport>>>?) {
        renderReports(t)
    }

    private fun renderReports(t: Resource<PaginateBaseResponse<List<LabReport>>>?) {
        if (t != null && t.status === ResponseStatus.SUCCESS) {
            fragment.binding.swipeRefresh.isRefreshing = false
            // An empty or missing result leaves labReportResponse as it was, so pagination keeps
            // using the previous next link.
            if (t.data?.results == null || t.data.results.isEmpty()) {
                fragment.binding.rvList.visibility = View.GONE
                fragment.binding.llProgressBar.visibility = View.GONE
                fragment.binding.noDataLayout.visibility = View.VISIBLE
                fragment.isLabReportVisible = false
            } else {
                fragment.binding.noDataLayout.visibility = View.GONE
                // The list is shown only while the lab report chip is checked.
                fragment.binding.rvList.visibility = if (fragment.binding.labReport.isChecked) View.VISIBLE else View.GONE
                fragment.binding.llProgressBar.visibility = View.GONE
                // Stored so that ReportPaginationListener can read the next link from it.
                fragment.labReportResponse = t.data
                fragment.isLabReportVisible = false
                val labReportList = ArrayList<LabReport>()
                if (t.data?.results!!.isNotEmpty()) {
                    for (labReport in t.data?.results!!) {
                        labReportList.add(labReport)
                    }
                }
                // Pages are appended, not replaced, and nothing here clears the list.
                fragment.labReports.addAll(labReportList)
                // This checks the whole accumulated list, not just this page.
                if (fragment.labReports.isEmpty())
                    fragment.binding.noDataLayout.visibility=View.VISIBLE
                else
                    fragment.binding.noDataLayout.visibility=View.GONE
                fragment.labReportAdapter?.notifyDataSetChanged()
            }
        } else if (t?.status === ResponseStatus.LOADING) {
            fragment.binding.noDataLayout.visibility = View.GONE
            fragment.isLabReportVisible = true
        } else {
            fragment.binding.swipeRefresh.isRefreshing = false
            fragment.isLabReportVisible = false
        }
    }
}
