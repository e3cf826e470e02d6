/*
 * Observes the symptom list result for BookAppointmentFragment and writes it into that fragment's
 * binding. On success the list becomes the items of the time spinner. On error the progress bar is
 * hidden and the message is shown in a red snackbar, while other statuses and a null resource are
 * ignored.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.util.DialogUtils

/**
 * Observer for symptom list data
 */
internal class SymptomListObserver(private val fragment: BookAppointmentFragment) : Observer<Resource<out List<IdName?>?>?> {
    override fun onChanged(result: Resource<out List<IdName?>?>?) {
        onSymptomListResult(result)
    }

    fun onSymptomListResult(resource: Resource<out List<IdName?>?>?) {
        // A null resource gives a null status and falls to the empty else branch, as do statuses
        // other than SUCCESS and ERROR.
        when (resource?.status) {
            ResponseStatus.SUCCESS -> {
                // The success branch fills the spinner but leaves the progress bar unchanged.
                fragment.binding.timeSpinner.setItems(resource?.data)
            }
            ResponseStatus.ERROR -> {
                // An error result with a null message throws at the !! below, after the progress
                // bar has been hidden.
                fragment.binding.llProgressBar.visibility = View.GONE
                DialogUtils.showSnackbar(
                    resource?.message!!,
                    fragment.activity as Context,
                    R.color.redColor
                )
            }
            else -> {}
        }
    }
}
