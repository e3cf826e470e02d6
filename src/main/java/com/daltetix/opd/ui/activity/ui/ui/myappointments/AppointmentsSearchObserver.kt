/*
 * Handles each result of an appointment search for the fragment, updating its list, shared state
 * and views. A page-1 result for a non-empty query first clears the shown list. A non-empty result
 * is then published through filterLiveData and the list is shown; an empty result shows the
 * empty-state text instead. Errors take the same empty-state path. Both onNext and onError write
 * straight into the fragment's fields and use binding with !!, so they throw if the fragment's
 * view binding is null.
 */
package com.daltetix.opd.ui.activity.ui.ui.myappointments

import android.view.View
import android.widget.TextView
import com.daltetix.opd.OpdViewIds
import com.daltetix.opd.R
import com.daltetix.opd.api.model.AppointmentFilterRes
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class AppointmentsSearchObserver(
    private val fragment: MyAppointmentsFragment,
    private val page: Int?
) : Observer<BaseResponse<AppointmentFilterRes>> {

    override fun onNext(response: BaseResponse<AppointmentFilterRes>) {
        fragment.isLoading = false
        val binding = fragment.binding!!

        if (!binding.searchView.query.isNullOrEmpty()) {
            // Only page 1 resets the list; later pages leave the existing items in place.
            if (page == 1) {
                fragment.appointmentList.clear()
                fragment.adapter?.notifyDataSetChanged()
            }
        }

        // The == true comparison sends a null response, null data or null results to the
        // no-results branch, the same as an empty list.
        if (response?.data?.results?.isNotEmpty() == true) {
            fragment.appliedFilters = response?.data
            fragment.filterLiveData.setValue(Resource.success(response?.data))
            with(binding) {
                // Show search results
                noDataLayout.visibility = View.GONE
                rvAppointment.visibility = View.VISIBLE
                llProgressBar.visibility = View.GONE
                rvAppointment.isFocusable = false
            }
        } else {
            // no results
            fragment.appliedFilters = response?.data
            // appliedFilters is still taken from the empty response before the error Resource is
            // posted.
            fragment.filterLiveData.setValue(Resource.error("", null))

            with(binding) {
                noDataLayout.visibility = View.VISIBLE
                noDataLayout.findViewById<TextView>(OpdViewIds.noDataTextView).text =
                    fragment.requireActivity().getText(R.string.no_appointment)
                rvAppointment.visibility = View.GONE
                llProgressBar.visibility = View.GONE
                rvAppointment.isFocusable = false
            }
        }
    }

    override fun onError(e: Throwable) {
        // The error is only printed; the user sees the same no-appointment message as an empty
        // result.
        e?.printStackTrace()
        fragment.filterLiveData.setValue(Resource.error("", null))

        with(fragment.binding!!) {
            noDataLayout.visibility = View.VISIBLE
            noDataLayout.findViewById<TextView>(OpdViewIds.noDataTextView).text =
                fragment.requireActivity().getText(R.string.no_appointment)
            rvAppointment.visibility = View.GONE
            llProgressBar.visibility = View.GONE
            rvAppointment.isFocusable = false
        }
    }

    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

}
