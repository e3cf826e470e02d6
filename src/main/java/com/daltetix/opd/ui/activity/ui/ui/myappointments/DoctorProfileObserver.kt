/*
 * Handles the doctor-profile request for MyAppointmentsFragment. Loading shows the loading dialog.
 * Success dismisses it and then either starts the socket through the fragment or tells the user
 * the doctor is offline. Every other status just dismisses the dialog. Eligibility is decided by
 * the fragment's isDoctorEligible, not here.
 */
package com.daltetix.opd.ui.activity.ui.ui.myappointments

import android.content.Context
import android.view.Gravity
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.api.model.DocttorProfile
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.util.DialogUtils

internal class DoctorProfileObserver(
    private val fragment: MyAppointmentsFragment,
) : Observer<Resource<DocttorProfile>> {

    override fun onChanged(value: Resource<DocttorProfile>) {
        handleDoctorProfile(value)
    }

    fun handleDoctorProfile(doctorProfileResource: Resource<DocttorProfile>) {
        when {
            doctorProfileResource.status == ResponseStatus.SUCCESS -> {
                // The dialog is dismissed before the data is read, so a success with null data
                // still closes the loader before throwing.
                DialogUtils.dismissDialog(fragment.requireContext())
                val doctorInfo = doctorProfileResource.data ?: throw NullPointerException()
                val isEligible = fragment.isDoctorEligible(doctorInfo)
                if (isEligible) {
                    with(fragment) {
                        // An eligible doctor with no roleType gets neither a socket nor a message.
                        roleType?.let {
                            initSocket(it)
                        }
                    }
                } else {
                    // A doctor who is not eligible gets a dialog with the availability title, the
                    // offline message in start-aligned text and an OK button.
                    DialogUtils.showMessageDialog(
                        fragment.getString(R.string.doctor_availability),
                        Gravity.START,
                        fragment.getString(R.string.doctor_offline_message),
                        fragment.getString(R.string.ok),
                        fragment.activity as Context,
                    )
                }
            }

            doctorProfileResource.status == ResponseStatus.LOADING ->
                DialogUtils.showLoading(fragment.requireActivity())

            else -> DialogUtils.dismissDialog(fragment.requireContext())
        }
    }
}
