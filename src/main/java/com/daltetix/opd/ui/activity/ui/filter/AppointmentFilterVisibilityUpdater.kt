/*
 * Shows only the appointment sub-filters that belong to the tapped top-level filter. It sets the
 * visibility flag on each entry of the fragment's shared sub-filter list, then asks the fragment's
 * adapters to redraw.
 */
package com.daltetix.opd.ui.activity.ui.filter

import com.daltetix.opd.R
import com.daltetix.opd.api.model.AppointmentFilter

internal class AppointmentFilterVisibilityUpdater(private val fragment: AppointmentFilterFragment) :
    (AppointmentFilter) -> Unit {

    override fun invoke(appointmentFilter: AppointmentFilter) {
        onFilterItemSelected(appointmentFilter)
    }


    fun onFilterItemSelected(appointmentFilterListItem: AppointmentFilter) {
        if (appointmentFilterListItem.actionType == "launch_filter") {
            if (appointmentFilterListItem.filterName != fragment.requireActivity()
                    .getString(R.string.filter_by)
            ) {
                fragment.appointmentSubFilterList?.let { appointmentSubFilters ->
                    if (appointmentSubFilters.isNotEmpty()) {
                        // An entry becomes visible exactly when its filterType equals the tapped
                        // filter's name; if either value is null, that entry keeps its old
                        // visibility.
                        appointmentSubFilters.indices.forEach { i ->
                            appointmentFilterListItem.filterName?.let { name ->
                                appointmentSubFilters[i].filterType?.let { type ->
                                    appointmentSubFilters[i].visibility =
                                        name == type
                                }
                            }
                        }
                        fragment.subFilterAdapter?.notifyDataSetChanged()
                    }
                }
                // The top-level adapter is refreshed even when the sub-filter list is null or
                // empty.
                fragment.filterAdapter?.notifyDataSetChanged()
            }
        }
    }
}
