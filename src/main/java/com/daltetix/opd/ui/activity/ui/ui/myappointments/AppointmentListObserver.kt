/*
 * Drives the appointment list screen from a paged filter request. Each result first stops the
 * swipe-refresh spinner, then switches which of three views is shown: the empty layout, the
 * RecyclerView or the progress bar. It also keeps the fragment's isLoading flag in step so that
 * paging can tell when a request is in flight. Successful pages are appended to the fragment's
 * appointmentList, which the shared adapter displays.
 */
package com.daltetix.opd.ui.activity.ui.ui.myappointments

import android.view.View
import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.AppointmentFilterRes
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus

internal class AppointmentListObserver(private val fragment: MyAppointmentsFragment) :
    Observer<Resource<AppointmentFilterRes>> {
    override fun onChanged(value: Resource<AppointmentFilterRes>) {
        onFilterResult(value)
    }

    private fun onFilterResult(resource: Resource<AppointmentFilterRes>) {
        // This runs for every status, including ones handled by no branch below.
        fragment.binding.swipeRefresh.isRefreshing = false
        if (resource.status == ResponseStatus.DATA_EMPTY) {
            // DATA_EMPTY hides all three views, including the empty layout. isLoading is left
            // unchanged here.
            fragment.binding.noDataLayout.visibility = View.GONE
            fragment.binding.rvAppointment.visibility =
                View.GONE
            fragment.binding.llProgressBar.visibility =
                View.GONE
        } else if (resource.status == ResponseStatus.SUCCESS) {
            fragment.isLoading = false
            if (resource.data == null) {
                fragment.binding.noDataLayout.visibility = View.GONE
                fragment.binding.rvAppointment.visibility =
                    View.GONE
                fragment.binding.llProgressBar.visibility =
                    View.GONE
            } else {
                fragment.binding.noDataLayout.visibility = View.GONE
                fragment.binding.rvAppointment.visibility =
                    View.VISIBLE
                fragment.binding.llProgressBar.visibility =
                    View.GONE
                // The whole response is kept, not only its results.
                fragment.appliedFilters = resource.data
                // The adapter is attached once, before the list changes.
                if (fragment.binding.rvAppointment.adapter !== fragment.adapter) {
                    fragment.binding.rvAppointment.adapter = fragment.adapter
                }
                // Results are appended, not replaced, so successive pages build up one list. Here
                // resource.data is known to be non-null, but null results throw. Whatever clears
                // the list before a fresh search is not in this code.
                fragment.appointmentList.addAll(resource.data!!.results!!)
                // The whole list is rebound, not just the added range.
                fragment.adapter?.notifyDataSetChanged()
            }
        } else if (resource.status == ResponseStatus.LOADING) {
            fragment.isLoading = true
            fragment.binding.noDataLayout.visibility = View.GONE
            fragment.binding.rvAppointment.visibility =
                View.GONE
            fragment.binding.llProgressBar.visibility =
                View.VISIBLE
        } else if (resource.status == ResponseStatus.ERROR) {
            fragment.isLoading = false
            // The list is cleared and the empty layout shown only when oyeHelpService is null.
            // Otherwise an error changes just isLoading and leaves the visible views as they were.
            if (fragment.oyeHelpService == null) {
                fragment.appointmentList.clear()
                fragment.binding.noDataLayout.visibility = View.VISIBLE
                fragment.binding.rvAppointment.visibility =
                    View.GONE
                fragment.binding.llProgressBar.visibility =
                    View.GONE
            }
        }
    }
}
