/*
 * Handles a tap on an appointment sub-filter according to its filterType. For the consult-mode and
 * status groups it narrows the selection within that group; for the date group it opens the
 * fragment's date picker. It changes the fragment's shared sub-filter list in place and then
 * refreshes the fragment's sub-filter adapter.
 */
package com.daltetix.opd.ui.activity.ui.filter

import com.daltetix.opd.R
import com.daltetix.opd.api.model.AppointmentSubFilter

internal class AppointmentSubFilterSelector(private val fragment: AppointmentFilterFragment) :
    (AppointmentSubFilter) -> Unit {

    override fun invoke(subFilter: AppointmentSubFilter) {
       onSubFilterSelected(subFilter)
    }

    fun onSubFilterSelected(subFilterItem: AppointmentSubFilter) {
        val appointmentSubFilters = fragment.appointmentSubFilterList
        // Nothing happens unless the item carries the sub-filter action and the fragment's list
        // exists and holds at least one entry.
        if (subFilterItem.actionType == "launch_sub_filter" &&
            appointmentSubFilters != null
        ) {
            if (appointmentSubFilters.size > 0) {
                if (subFilterItem.filterType == fragment.requireActivity()
                        .getString(R.string.mode_of_consult)
                ) {
                    // In this group an entry stays selected only if it was already selected, the
                    // tapped name is non-null and its name equals the tapped name. Every other
                    // entry in the group is cleared, and entries of other groups are left
                    // untouched.
                    appointmentSubFilters.indices.forEach { i ->
                        if (appointmentSubFilters[i].filterType == fragment.requireActivity()
                                .getString(R.string.mode_of_consult)
                        ) appointmentSubFilters[i].isSelected =
                            (subFilterItem.filterName != null
                                    && appointmentSubFilters[i].isSelected == true
                                    && appointmentSubFilters[i].filterName == subFilterItem.filterName)
                    }
                    fragment.subFilterAdapter?.notifyDataSetChanged()
                } else if (subFilterItem.filterType?.equals(fragment.getString(R.string.date)) == true) {
                    fragment.subFilterAdapter?.notifyDataSetChanged()
                    // The adapter is refreshed first, and the list is not changed here before the
                    // picker is shown.
                    fragment.showDatePickerDialog(subFilterItem)
                } else if (subFilterItem.filterType == fragment.requireActivity()
                        .getString(R.string.Status)
                ) {
                    // Same rule as the consult-mode group, applied only to Status entries.
                    appointmentSubFilters.indices.forEach { i ->
                        if (appointmentSubFilters[i].filterType == fragment.requireActivity()
                                .getString(R.string.Status)
                        ) appointmentSubFilters[i].isSelected =
                            (subFilterItem.filterName != null
                                    && appointmentSubFilters[i].isSelected == true
                                    && appointmentSubFilters[i].filterName == subFilterItem.filterName)
                    }
                    fragment.subFilterAdapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
