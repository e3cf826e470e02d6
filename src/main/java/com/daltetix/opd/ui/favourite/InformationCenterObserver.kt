/*
 * Observes information-center resources and sets the visibility of the fragment's video pager, its
 * container and the llProgressBarUpcoming progress view to match each status. A SUCCESS with a
 * non-empty results list shows the pager and its container, hides the progress view and installs a
 * new InformationCenterPagerAdapter over those results. A SUCCESS whose results are null or empty
 * hides all three views. LOADING shows only the progress view, ERROR hides all three, and any
 * other status leaves the views as they are. Every view is reached through fragment.binding at the
 * moment a change arrives.
 */
package com.daltetix.opd.ui.favourite

import android.view.View
import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.InformationCenterRes
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.ui.adapter.InformationCenterPagerAdapter

class InformationCenterObserver(private val fragment: InformationCenterFragment) : Observer<Resource<InformationCenterRes>> {

    override fun onChanged(informationCenterResponse: Resource<InformationCenterRes>) {
        renderInformationCenter(informationCenterResponse)
    }


    fun renderInformationCenter(resource: Resource<InformationCenterRes>) {
        if (resource.status === ResponseStatus.SUCCESS) {

            if (resource.data?.results != null && !resource.data!!.results!!.isEmpty()) {
                // Refreshes whatever adapter the pager already holds before it is replaced below;
                // if the pager has no adapter yet, the ?. call does nothing.
                fragment.binding.videoViewPager.adapter?.notifyDataSetChanged()
                val informationCenterResults = resource.data?.results
                if (informationCenterResults != null && !informationCenterResults.isEmpty() && informationCenterResults.size > 0) {
                    fragment.binding.videoViewPager.visibility = View.VISIBLE
                    fragment.binding.videoViewPagerContainer.visibility = View.VISIBLE
                    fragment.binding.llProgressBarUpcoming.visibility = View.GONE
                    // Each successful update builds a new adapter from the current results instead
                    // of changing the old one, and passes it the fragment's child fragment
                    // manager.
                    fragment.binding.videoViewPager.adapter =
                        InformationCenterPagerAdapter(fragment.childFragmentManager, 0, informationCenterResults)
                    fragment.binding.videoViewPager.adapter?.notifyDataSetChanged()
                } else {
                    fragment.binding.videoViewPagerContainer.visibility = View.GONE
                    fragment.binding.videoViewPager.visibility = View.GONE
                    fragment.binding.llProgressBarUpcoming.visibility = View.GONE
                }

            } else if (resource.data?.results == null || resource.data!!.results!!.isEmpty()) {
                fragment.binding.videoViewPager.visibility = View.GONE
                fragment.binding.llProgressBarUpcoming.visibility = View.GONE
                fragment.binding.videoViewPagerContainer.visibility = View.GONE

            } else {
                fragment.binding.videoViewPager.visibility = View.GONE
                fragment.binding.llProgressBarUpcoming.visibility = View.GONE
                fragment.binding.videoViewPagerContainer.visibility = View.GONE
            }

        } else if (resource.status === ResponseStatus.LOADING) {
            // While loading, only the progress view is visible, so the old pages stay hidden until
            // the next SUCCESS or ERROR.
            fragment.binding.llProgressBarUpcoming.visibility = View.VISIBLE
            fragment.binding.videoViewPager.visibility = View.GONE
            fragment.binding.videoViewPagerContainer.visibility = View.GONE

        } else if (resource.status === ResponseStatus.ERROR) {
            fragment.binding.llProgressBarUpcoming.visibility = View.GONE
            fragment.binding.videoViewPager.visibility = View.GONE
            fragment.binding.videoViewPagerContainer.visibility = View.GONE
        }
    }
}
