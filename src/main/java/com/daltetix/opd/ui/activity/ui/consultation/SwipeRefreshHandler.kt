/*
 * Runs a pull-to-refresh on the consultation list. It stops the spinner at once, resets the list
 * and filter adapter, and requests page 1 again with the filter currently held in filterParams.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class SwipeRefreshHandler(private val fragment: ConsultationListFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.binding.swipeRefreshLayout.isRefreshing = false
        fragment.listResponse = null
        fragment.consultations.clear()
        fragment.adapter.notifyDataSetChanged()
        fragment.userFilterAdapter.refresh()
        // These reads match ItemSelectionHandler key for key and argument for argument, so a
        // refresh repeats the last selected filter; after a deselection filterParams is empty,
        // every value is null and the request is unfiltered.
        fragment.filterPatientName = fragment.filterParams["id"]
        fragment.filterDoctorName = fragment.filterParams["doctor_name"]
        fragment.filterConsultationId = fragment.filterParams["patient_name"]
        fragment.filterSpecialty = fragment.filterParams["start_date"]
        fragment.filterStatus = fragment.filterParams["end_date"]
        fragment.searchQuery = fragment.filterParams["consultation_tool"]
        fragment.filterDate = fragment.filterParams["payment_status"]
        fragment.filterTypeName = fragment.filterParams["primary_consultation_id"]

        fragment.viewModel.loadAllConsultations(
            1,
            fragment.filterPatientName?.toInt(),
            fragment.filterDoctorName,
            fragment.filterConsultationId,
            fragment.filterSpecialty,
            fragment.filterStatus,
            fragment.searchQuery,
            fragment.filterDate,
            fragment.filterTypeName?.toInt()
        )
    }
}
