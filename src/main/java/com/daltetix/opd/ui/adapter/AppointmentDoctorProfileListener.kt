/*
 * Opens the doctor profile screen for the appointment in a row, passing its toUser id as text
 * under doc_id.
 */
package com.daltetix.opd.ui.adapter

import android.content.Intent
import android.view.View
import com.daltetix.opd.api.model.Appointments
import com.daltetix.opd.ui.activity.DoctorProfileViewActivity

internal class AppointmentDoctorProfileListener(
    private val adapter: AppointmentAdapter,
    private val appointment: Appointments
) : View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent(adapter.context, DoctorProfileViewActivity::class.java)
        // A null toUser or id still puts an extra, because toString on null gives the text null.
        intent.putExtra("doc_id", appointment.toUser?.id.toString())
        adapter.context?.startActivity(intent)
    }
}
