/*
 * Opens ReportsActivity for the patient an appointment concerns, sending the patient's full name
 * and id and the appointment status as extras.
 */
package com.daltetix.opd.ui.adapter

import android.content.Intent
import android.view.View
import com.daltetix.opd.api.model.Appointments
import com.daltetix.opd.ui.ReportsActivity

internal class AppointmentReportListener(
    private val adapter: AppointmentAdapter,
    private val appointment: Appointments
) : View.OnClickListener {
    override fun onClick(view: View) {
        val id = appointment.fromUser?.id
        val intent = Intent(adapter.context, ReportsActivity::class.java)
        // The patient is bookedFor when present, else fromUser; first name A and last_name B give
        // PATIENT_NAME "A B", and a null part appears as the text null.
        if (appointment.bookedFor != null) {
            intent.putExtra("PATIENT_NAME", appointment.bookedFor?.firstName.toString() + " " + appointment.bookedFor?.last_name.toString())
            intent.putExtra("PATIENT_ID", appointment.bookedFor?.id)
        } else {
            intent.putExtra("PATIENT_NAME", appointment.fromUser?.firstName.toString() + " " + appointment.fromUser?.last_name.toString())
            intent.putExtra("PATIENT_ID", id)
        }
        intent.putExtra("STATUS", appointment.status)
        adapter.context.startActivity(intent)
    }

}
