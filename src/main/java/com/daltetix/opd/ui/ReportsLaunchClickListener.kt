/*
 * Opens ReportsActivity for the fragment's current patient, passing the patient's name, report
 * patient id and status as extras.
 */
package com.daltetix.opd.ui

import android.content.Intent
import android.view.View

class ReportsLaunchClickListener(private val fragment:UpcomingAppointmentFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val userId: Int? = fragment.toUserId
        val intent = Intent(fragment.context, ReportsActivity::class.java)
        intent.putExtra("PATIENT_NAME", fragment.patientName)
        intent.putExtra("PATIENT_ID", fragment.patientIdForReport)
        intent.putExtra("STATUS", fragment.status)
        // Nothing starts if the fragment has no context.
        fragment.context?.startActivity(intent)
    }
}
