/*
 * Turns each slider-list Resource into the visibility of the no-data layout, the recycler and the
 * progress bar, and appends successful data to the fragment's shared list. LOADING shows only the
 * progress bar and sets the loading flag. SUCCESS with data shows the recycler. ERROR shows the
 * no-data layout only while informationCenterRes is null. The observer holds no state, so the
 * fragment must clear the list before each reload.
 */
package com.daltetix.opd.ui.favourite

import android.view.View
import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.InformationCenterSlider
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus

class InformationCenterListObserver(private val fragment: InformationCenterFragment) :
    Observer<Resource<List<InformationCenterSlider>>> {
    override fun onChanged(resource: Resource<List<InformationCenterSlider>>) {
        handleResource(resource = resource)
    }


    fun handleResource(resource: Resource<List<InformationCenterSlider>>) {
        // DATA_EMPTY hides all three views, including the no-data layout, so the area is left
        // blank.
        if (resource.status == ResponseStatus.DATA_EMPTY) {
            fragment.binding.noDataLayout.visibility = View.GONE
            fragment.binding.rvInformationCenter.visibility = View.GONE
            fragment.binding.llProgressBar.visibility = View.GONE
        } else if (resource.status == ResponseStatus.SUCCESS) {
            fragment.loading = false

            // Null data on success is handled like DATA_EMPTY: all three views are hidden and
            // nothing is appended.
            if (resource.data == null) {
                fragment.binding.noDataLayout.visibility = View.GONE
                fragment.binding.rvInformationCenter.visibility = View.GONE
                fragment.binding.llProgressBar.visibility = View.GONE
                return
            }

            fragment.binding.noDataLayout.visibility = View.GONE
            fragment.binding.rvInformationCenter.visibility = View.VISIBLE
            fragment.binding.llProgressBar.visibility = View.GONE
            // The adapter is attached on every success. If the fragment's adapter is null, the
            // recycler gets none.
            fragment.binding.rvInformationCenter.adapter = fragment.adapter

            // Items are appended, not replaced. For example, two successes of 3 items each, with
            // no clear between them, leave 6 rows.
            resource.data?.let { fragment.informationCenterList.addAll(it) }
            fragment.adapter?.notifyDataSetChanged()
        } else if (resource.status == ResponseStatus.LOADING) {
            fragment.loading = true
            fragment.binding.noDataLayout.visibility = View.GONE
            fragment.binding.rvInformationCenter.visibility = View.GONE
            fragment.binding.llProgressBar.visibility = View.VISIBLE
        } else if (resource.status == ResponseStatus.ERROR) {
            fragment.loading = false
            // When informationCenterRes is set, an error leaves the list and the views unchanged.
            if (fragment.informationCenterRes == null) {
                fragment.informationCenterList.clear()
                fragment.binding.noDataLayout.visibility = View.VISIBLE
                fragment.binding.rvInformationCenter.visibility = View.GONE
                fragment.binding.llProgressBar.visibility = View.GONE
            }
        }
    }
}
