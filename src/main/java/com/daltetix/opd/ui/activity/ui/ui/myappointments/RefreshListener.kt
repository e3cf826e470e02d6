/*
 * Handles pull-to-refresh. It shows the spinner and lets the fragment reset its list through
 * refreshAppointments. It then fetches page 1 with 10 items under the current filters.
 */
package com.daltetix.opd.ui.activity.ui.ui.myappointments

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class RefreshListener(private val fragment: MyAppointmentsFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        with(fragment) {
            binding.swipeRefresh.isRefreshing = true
            refreshAppointments()
            // Paging restarts at page 1, so the reloaded list begins with the first 10
            // appointments no matter how far scrolling had loaded.
            val page = 1
            val size = 10
            // With no appointmentStatus, "Completed" is used as the status.
            if (appointmentStatus == null) {
                fetchAppointments(
                    page,
                    size,
                    "Completed",
                    toDate,
                    fromDate,
                    appointmentType,
                    appointmentSpeciality
                )
            } else {
                fetchAppointments(
                    page,
                    size,
                    appointmentStatus,
                    toDate,
                    fromDate,
                    appointmentType,
                    appointmentSpeciality
                )
            }
        }
    }
}
