/*
 * Handles pull-to-refresh on the doctor list by hiding the spinner at once and reloading page 1
 * with the fragment's current filters.
 */
package com.daltetix.opd.ui.activity.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class RefreshListener(private val fragment: DoctorListFragment) :
        SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            fragment.swipeRefreshLayout.isRefreshing = false
            fragment.fetchDoctors(1, null, fragment.online,
                fragment.gender, fragment.mode, null, null, fragment.status,
                fragment.specialization, fragment.language, fragment.logicalOrIds, fragment.multiple)
        }
    }
