/*
 * Shows only the doctor sub-filters that belong to the tapped top-level filter. It writes a
 * visibility flag onto each entry of the fragment's shared doctor sub-filter list, then refreshes
 * the sub-filter and filter-type adapters.
 */
package com.daltetix.opd.ui.activity.ui.filter

import com.daltetix.opd.R
import com.daltetix.opd.api.model.DoctorFilter

internal class DoctorFilterVisibilityUpdater(private val fragment: DoctorFilterFragment) :
    (DoctorFilter) -> Unit {

    override fun invoke(appointmentFilterListItem: DoctorFilter) {
        onDoctorFilterSelected(appointmentFilterListItem)
    }

    fun onDoctorFilterSelected(appointmentFilterListItem: DoctorFilter) {
        if (appointmentFilterListItem.actionType == "launch_filter") {
            if (appointmentFilterListItem.filterName != fragment.requireActivity()
                    .getString(R.string.filter_by)
            ) {
                fragment.doctorSubFilterList?.let { doctorSubFilters ->
                    if (doctorSubFilters.size > 0) {
                        // An entry is visible exactly when its filterType equals the tapped
                        // filter's name; a null on either side leaves that entry's visibility
                        // unchanged.
                        doctorSubFilters.indices.forEach { i ->
                            appointmentFilterListItem.filterName?.let { name ->
                                doctorSubFilters[i].filterType?.let { type ->
                                    doctorSubFilters[i].visibility =
                                        name == type
                                }
                            }
                        }
                        fragment.subFilterAdapter?.notifyDataSetChanged()
                    }
                }
                // The filter-type adapter is refreshed even if the sub-filter list is null or
                // empty.
                fragment.filterTypeAdapter?.notifyDataSetChanged()
            }
        }
    }
}
