/*
 * Handles the doctor-profile result requested by LaunchBookingClickListener. Loading shows the
 * progress dialog, an error only closes it, and success closes it and asks the fragment whether a
 * call with the doctor's user is possible. If a call is possible, it sets the fragment's roleType
 * and requests a consultation; otherwise it shows the doctor-availability message dialog.
 */
package com.daltetix.opd.ui.activity.ui.main.overview

import android.content.Context
import android.view.Gravity
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.api.model.DocttorProfile
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.util.DialogUtils

internal class DoctorProfileObserver(internal val clickListener: LaunchBookingClickListener) :
    Observer<Resource<DocttorProfile?>> {
    override fun onChanged(resource: Resource<DocttorProfile?>) {
        handleDoctorProfile(resource)
    }

    fun handleDoctorProfile(resource: Resource<DocttorProfile?>) {
        val fragment = clickListener.fragment
        when (resource.status) {
            ResponseStatus.ERROR -> {
                DialogUtils.dismissDialog(fragment.requireActivity())
            }
            ResponseStatus.LOADING -> {
                DialogUtils.showLoading(fragment.requireActivity())
            }
            ResponseStatus.SUCCESS -> {
                DialogUtils.dismissDialog(fragment.requireContext())
                // A null profile passes a null user to canJoinCall.
                val canJoin: Boolean = fragment.canJoinCall(resource.data?.user)
                if (canJoin) {
                    // roleType is the id of the person the appointment was booked for, or 0 when
                    // bookedFor is null; for example, bookedFor id 12 leads to
                    // requestConsultation(12).
                    if (fragment.appointment?.bookedFor != null) {
                        fragment.roleType = fragment.appointment?.bookedFor?.id
                    } else {
                        fragment.roleType = 0
                    }
                    fragment.requestConsultation(fragment.roleType)
                } else {
                    DialogUtils.showMessageDialog(
                        fragment.getString(R.string.doctor_availability),
                        Gravity.START,
                        fragment.getString(R.string.doctor_offline_message),
                        fragment.getString(R.string.ok),
                        fragment.activity as Context
                    )
                }
            }
            else -> {}
        }
    }
}
