package com.daltetix.opd.ui.favourite

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SwipeRefreshListener(private val fragment: FavouriteDoctorListFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // The spinner is hidden at once. The reload then restarts from page 1, as the
        // "refresh_fav_list" action does.
        fragment.getSwipeRefresh().isRefreshing = false
        fragment.setSearchResult(null)
        fragment.doctorList.clear()
        fragment.adapter.notifyDataSetChanged()
        fragment.reloadDoctors(1)
    }
}
