/*
 * Turns each Resource<String> update into a snackbar on the fragment's activity. ERROR shows the
 * message in red and SUCCESS shows the data in green. LOADING and any other status show nothing.
 */
package com.daltetix.opd.ui.activity.ui

import android.content.Context
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.util.DialogUtils

class ResourceStatusObserver(private val fragment: DoctorScheduleFragment) :
    Observer<Resource<String>> {
    override fun onChanged(resource: Resource<String>) {
        handleResource(resource)
    }

    private fun handleResource(resource: Resource<String>) {
        when (resource.status) {
            ResponseStatus.ERROR -> {
                // The fragment must be attached, since its activity is cast to Context. message
                // must be non-null for ERROR, and data must be non-null for SUCCESS.
                DialogUtils.showSnackbar(
                    resource.message!!,
                    fragment.activity as Context,
                    R.color.redColor
                )
            }
            ResponseStatus.SUCCESS -> DialogUtils.showSnackbar(
                resource.data!!,
                fragment.activity as Context,
                R.color.green
            )
            ResponseStatus.LOADING -> {
            }
            else -> {}
        }
    }
}
