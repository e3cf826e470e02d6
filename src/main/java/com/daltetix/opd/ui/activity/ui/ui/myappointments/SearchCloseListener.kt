/*
 * Resets the appointment list when the search view is closed while a non-blank query is still
 * present. It then refetches the first page of 10 with the current filters.
 */
package com.daltetix.opd.ui.activity.ui.ui.myappointments

import androidx.appcompat.widget.SearchView

internal class SearchCloseListener(
    private val fragment: MyAppointmentsFragment,
) : SearchView.OnCloseListener {

    override fun onClose(): Boolean {
        val query = fragment.binding.searchView.query
        // A null or blank query leaves the list and the loaded pages untouched.
        if (query != null && !query.isBlank()) {
            // Shown results are cleared and page 1 is reloaded with the current filters, using
            // "Completed" when appointmentStatus is null.
            fragment.adapter?.submitList(null)
            val page = 1
            val size = 10
            if (fragment.appointmentStatus == null) {
                fragment.fetchAppointments(
                    page,
                    size,
                    "Completed",
                    fragment.toDate,
                    fragment.fromDate,
                    fragment.appointmentType,
                    fragment.appointmentSpeciality
                )
            } else {
                fragment.fetchAppointments(
                    page,
                    size,
                    fragment.appointmentStatus,
                    fragment.toDate,
                    fragment.fromDate,
                    fragment.appointmentType,
                    fragment.appointmentSpeciality
                )
            }
        }
        // Returning false keeps SearchView's default close behaviour, which clears the query and
        // collapses the view.
        return false
    }
}
