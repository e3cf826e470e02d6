/*
 * Marks the row's appointment with actionType view_appointment, then hands it to the adapter's
 * onAppointmentClick; the tag is set before the call.
 */
package com.daltetix.opd.ui.adapter

import android.view.View
import com.daltetix.opd.api.model.Appointments

internal class AppointmentViewListener(
    private val adapter: AppointmentAdapter,
    private val appointment: Appointments
) : View.OnClickListener {
    override fun onClick(view: View) {
        appointment.actionType = "view_appointment"
        adapter.onAppointmentClick.invoke(appointment)
    }
}
