/*
 * Observes the appointment-list result for AppointmentDetailFragment. An error shows the resource
 * message in a red snackbar, loading does nothing, and success hands the first appointment to
 * bindAppointment.
 */
package com.daltetix.opd.ui.activity.ui.main.overview

import android.content.Context
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Appointments
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.util.DialogUtils

internal class AppointmentsObserver(internal val fragment: AppointmentDetailFragment) :
    Observer<Resource<List<Appointments?>>> {
    override fun onChanged(resource: Resource<List<Appointments?>>) {
        handleAppointments(resource)
    }

    fun handleAppointments(resource: Resource<List<Appointments?>>) {
        when (resource.status) {
            ResponseStatus.ERROR ->         // handle your error
                DialogUtils.showSnackbar(
                    resource.message!!,
                    fragment.activity as Context,
                    R.color.redColor
                )
            ResponseStatus.LOADING -> {
            }
            // Only index 0 is used; when data is null, null is passed to bindAppointment.
            ResponseStatus.SUCCESS -> fragment.bindAppointment(resource.data?.get(0))
            else -> {}
        }
    }
}
