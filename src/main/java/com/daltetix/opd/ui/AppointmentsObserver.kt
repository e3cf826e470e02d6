/*
 * Turns appointment load results into screen updates. On an error status the message is shown in a
 * red snackbar on the fragment's activity. On success the first appointment in the returned list
 * is passed to ViewAppointmentFragment.bindAppointment. Any other status leaves the screen
 * unchanged.
 */
package com.daltetix.opd.ui

import android.content.Context
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Appointments
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.util.DialogUtils

internal class AppointmentsObserver(private val fragment: ViewAppointmentFragment) :
    Observer<Resource<List<Appointments>>> {
    override fun onChanged(t: Resource<List<Appointments>>?) {
        handleAppointmentsResult(t!!)
    }

    private fun handleAppointmentsResult(t: Resource<List<Appointments>>){
        if (t.status == ResponseStatus.ERROR) {
            DialogUtils.showSnackbar(t.message!!, fragment.activity as Context, R.color.redColor)
        } else if (t.status == ResponseStatus.SUCCESS) {
            val appointments = t.data
            fragment.bindAppointment(appointments?.get(0))
        }
    }
}
