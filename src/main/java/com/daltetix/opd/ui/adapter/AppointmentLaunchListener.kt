/*
 * Marks the row's appointment with actionType launch_appointment, then hands it to the adapter's
 * onAppointmentClick; the tag is set before the call.
 */
package com.daltetix.opd.ui.adapter

import android.view.View
import com.daltetix.opd.api.model.Appointments

internal class AppointmentLaunchListener(
    private val adapter: AppointmentAdapter,
    private val appointment: Appointments
) : View.OnClickListener {
    override fun onClick(view: View) {
        appointment.actionType = "launch_appointment"
        adapter.onAppointmentClick.invoke(appointment)
    }
}
