package com.daltetix.opd.ui.activity.ui.ui.myappointments

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class RefreshListener(private val fragment: MyAppointmentsFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        with(fragment) {
            // The spinner stays visible while page 1 is reloaded.
            binding.swipeRefresh.isRefreshing = true
            // refreshAppointments runs before the fetch, which restarts at page 1 with a size of
            // 10.
            refreshAppointments()
            val page = 1
            val size = 10
            // With no roleType, "Completed" is used as the status.
            if (roleType == null) {
                fetchAppointments(
                    page,
                    size,
                    "Completed",
                    appliedFilters,
                    reportBitmap,
                    socket,
                    isLoading
                )
            } else {
                fetchAppointments(
                    page,
                    size,
                    roleType,
                    appliedFilters,
                    reportBitmap,
                    socket,
                    isLoading
                )
            }
        }
    }
}
