/*
 * Resets the favourite doctor list on pull-to-refresh: it stops the spinner at once, clears the
 * search result and rows, and requests page 1 again.
 */
package com.daltetix.opd.ui.favourite

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SwipeRefreshListener(private val fragment: FavouriteDoctorListFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.swipeRefresh.isRefreshing = false
        fragment.searchResult = null
        fragment.doctorList.clear()
        fragment.adapter.notifyDataSetChanged()
        fragment.loadDoctors(1)
    }
}
