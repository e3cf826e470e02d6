/*
 * Turns each change of the appointment Resource into feedback on BookAppointmentFragment. Loading
 * shows the progress layout. Success hides it and opens a dialog confirming the booking. Error
 * hides it and shows the message in a red snackbar. A null Resource, or any other status, leaves
 * the screen unchanged.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.api.model.AppointmentRes
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.ui.MessageDialogFragment
import com.daltetix.opd.util.DialogUtils

internal class AppointmentStatusObserver(private val fragment: BookAppointmentFragment) :
    Observer<Resource<AppointmentRes?>?> {
    override fun onChanged(appointmentResource: Resource<AppointmentRes?>?) {
       showAppointmentStatus(appointmentResource)
    }

    private fun showAppointmentStatus(appointmentResource: Resource<AppointmentRes?>?) {
        if (appointmentResource?.status == ResponseStatus.LOADING) {
            fragment.binding.llProgressBar.visibility = View.VISIBLE
        } else if (appointmentResource?.status == ResponseStatus.SUCCESS) {
            fragment.binding.llProgressBar.visibility = View.GONE
            // The dialog is shown on the fragment's child fragment manager under a fixed tag.
            MessageDialogFragment.create("Appointment booked successfully")
                .show(fragment.childFragmentManager, "CommonDialogFragment")
        } else if (appointmentResource?.status == ResponseStatus.ERROR) {
            fragment.binding.llProgressBar.visibility = View.GONE
            // Every error that AppointmentObserver publishes carries a non-null message, either
            // the throwable's message or its description, and the !! below depends on that.
            DialogUtils.showSnackbar(
                appointmentResource?.message!!,
                fragment.activity as Context,
                R.color.redColor
            )
        }
    }
}
