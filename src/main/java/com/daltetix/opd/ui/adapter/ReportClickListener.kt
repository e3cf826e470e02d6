/*
 * Opens ReportsActivity for the patient of a consultation row, with a fixed Completed status.
 */
package com.daltetix.opd.ui.adapter

import android.content.Intent
import android.view.View

import com.daltetix.opd.api.model.Consulatation
import com.daltetix.opd.ui.ReportsActivity

class ReportClickListener(
    private val adapter: PreviousConsultationAdapter,
    private val consultation: Consulatation?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val user_id: Int? = consultation?.fromUser?.id
        val intent = Intent(adapter.context, ReportsActivity::class.java)
        // The patient is bookedFor when it is present, else fromUser; the name and id both come
        // from that same user.
        if (consultation?.bookedFor != null) {
            // Each part goes through toString, so a null first or last name shows up as "null",
            // e.g. "A null".
            intent.putExtra("PATIENT_NAME", consultation?.bookedFor?.firstName.toString() + " " + consultation?.bookedFor?.last_name.toString())
            intent.putExtra("PATIENT_ID", consultation?.bookedFor?.id)
        } else {
            intent.putExtra("PATIENT_NAME", consultation?.fromUser?.firstName.toString() + " " + consultation?.fromUser?.last_name.toString())
            intent.putExtra("PATIENT_ID", user_id)
        }
        intent.putExtra("STATUS", "Completed")
        adapter.context?.startActivity(intent)
    }
}
