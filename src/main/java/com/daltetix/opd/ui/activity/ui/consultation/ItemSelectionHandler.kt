/*
 * Handles a tick or untick on a filter item by resetting the fragment's consultation list and
 * asking its view model for a fresh first page. A selection stores the item's id in filterParams,
 * copies eight filterParams entries into the fragment's filter fields and passes them to
 * loadAllConsultations by position. A deselection drops every filter and reloads with the
 * defaults. SwipeRefreshHandler rebuilds the same request from filterParams, so both must read the
 * keys in the same order.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import com.daltetix.opd.api.model.IdName

internal class ItemSelectionHandler(private val fragment: ConsultationListFragment) :
    (IdName, Boolean, Int) -> Unit {
    override fun invoke(p1: IdName, p2: Boolean, p3: Int) {
        onItemSelected(p1, p2, p3)
    }

    fun onItemSelected(item: IdName, isSelected: Boolean, position: Int) {
        if (isSelected) {
            // Clearing the list, notifying the adapter and nulling listResponse takes the old rows
            // out of view before the new request starts.
            fragment.consultations.clear()
            fragment.adapter.notifyDataSetChanged()
            fragment.listResponse = null
            // The selected id goes into filterParams beside the other filter entries, so page 1
            // and each later page ask for the same.
            fragment.filterParams["id"] = item.dataId.toString()
            fragment.filterPatientName = fragment.filterParams["id"]
            fragment.filterDoctorName = fragment.filterParams["doctor_name"]
            fragment.filterConsultationId = fragment.filterParams["patient_name"]
            fragment.filterSpecialty = fragment.filterParams["start_date"]
            fragment.filterStatus = fragment.filterParams["end_date"]
            fragment.searchQuery = fragment.filterParams["consultation_tool"]
            fragment.filterDate = fragment.filterParams["payment_status"]
            fragment.filterTypeName = fragment.filterParams["primary_consultation_id"]

            // A key missing from filterParams gives null for its argument, and only the "id" and
            // "primary_consultation_id" values are parsed with toInt.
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
        } else {
            fragment.consultations.clear()
            fragment.adapter.notifyDataSetChanged()
            fragment.listResponse = null
            fragment.userFilterAdapter.refresh()
            // This reload passes no filter, so none is kept for the later pages.
            fragment.filterParams.clear()
            fragment.viewModel.loadAllConsultations()
        }
    }
}
