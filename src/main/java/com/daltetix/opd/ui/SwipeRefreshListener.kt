/*
 * On pull-to-refresh, shows the swipeRefresh spinner and clears the fragment's filters via
 * resetFilters.
 */
package com.daltetix.opd.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SwipeRefreshListener(private val fragment: ReportsFragment): SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.binding.swipeRefresh.isRefreshing = true
        fragment.resetFilters()
    }
}
