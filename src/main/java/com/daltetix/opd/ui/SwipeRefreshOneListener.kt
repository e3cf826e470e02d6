/*
 * Does the same as SwipeRefreshListener, but shows the spinner on swipeRefreshOne before calling
 * resetFilters.
 */
package com.daltetix.opd.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SwipeRefreshOneListener(private val fragment: ReportsFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.binding.swipeRefreshOne.isRefreshing = true
        fragment.resetFilters()
    }
}
