/*
 * Feeds a Resource<List<IdName>> stream into DoctorSpecializationFragment. On each emission it
 * refills the fragment's specializations list, sets the visibility of the list, progress and
 * no-data views according to the status, and then resubmits that list to specializationAdapter.
 */
package com.daltetix.opd.ui

import android.view.View
import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus

class IdListObserver(private val fragment: DoctorSpecializationFragment):
    Observer<Resource<List<IdName>>> {
    override fun onChanged(resource: Resource<List<IdName>>?) {
        handleListResult(resource)
    }

    private fun handleListResult(resource: Resource<List<IdName>>?) {
        // The list is cleared on every emission, so a LOADING or failed result leaves the adapter
        // showing an empty list.
        fragment.specializations?.clear()
        when {
            resource?.status === ResponseStatus.SUCCESS -> {
                resource?.data?.let {
                    fragment.specializations?.addAll(it)
                }
                fragment.binding.rvList.visibility = View.VISIBLE
                fragment.binding.llProgressBar.visibility = View.GONE
                fragment.binding.noDataLayout.visibility = View.GONE
            }
            resource?.status === ResponseStatus.LOADING -> {
                fragment.binding.rvList.visibility = View.GONE
                fragment.binding.llProgressBar.visibility = View.VISIBLE
                fragment.binding.noDataLayout.visibility = View.GONE
            }
            else -> {
                fragment.binding.llProgressBar.visibility = View.GONE
                fragment.binding.noDataLayout.visibility = View.VISIBLE
            }
        }

        fragment.specializationAdapter.submitList(fragment.specializations)
        // After the submit, every row is redrawn, so the adapter reflects the refilled or emptied
        // list.
        fragment.specializationAdapter.notifyDataSetChanged()
    }
}
