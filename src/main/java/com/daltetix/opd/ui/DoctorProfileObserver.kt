/*
 * Maps each doctor profile Resource to UI steps. LOADING shows a loader. SUCCESS dismisses the
 * loader, then either starts consultation creation or shows an offline message dialog. Any other
 * status, error included, only dismisses the loader without telling the user. The profile data
 * itself is never read here: availability comes from the fragment's own isVideoCallAvailable
 * check.
 */
package com.daltetix.opd.ui

import android.content.Context
import android.view.Gravity
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.api.model.DocttorProfile
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.util.DialogUtils

internal class DoctorProfileObserver(private val owner: UpcomingAppointmentClickListener) : Observer<Resource<DocttorProfile>> {

    override fun onChanged(t: Resource<DocttorProfile>) {
        showAvailability(t)
    }

    fun showAvailability(it: Resource<DocttorProfile>) {
        if (it.status == ResponseStatus.SUCCESS) {
            // requireContext throws if the fragment is no longer attached when the value is
            // delivered.
            DialogUtils.dismissDialog(owner.fragment.requireContext())
            if (owner.fragment.isVideoCallAvailable()) {
                owner.fragment.createConsultation()
            } else {
                val title = owner.fragment.getString(R.string.doctor_availability)
                val message = owner.fragment.getString(R.string.doctor_offline_message)
                DialogUtils.showMessageDialog(
                    title, Gravity.START, message,
                    owner.fragment.getString(R.string.ok),
                    owner.fragment.activity as Context
                )
            }
        } else if (it.status == ResponseStatus.LOADING) {
            // requireActivity throws if the fragment is detached by the time LOADING is emitted.
            DialogUtils.showLoading(owner.fragment.requireActivity())
        } else {
            DialogUtils.dismissDialog(owner.fragment.requireActivity() as Context)
        }
    }

}
