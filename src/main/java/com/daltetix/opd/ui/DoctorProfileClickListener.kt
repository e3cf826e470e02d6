/*
 * Opens the doctor profile screen when a view in UpcomingAppointmentFragment is clicked, passing
 * the fragment's userId as the doc_id extra.
 */
package com.daltetix.opd.ui

import android.content.Intent
import android.view.View
import com.daltetix.opd.ui.activity.DoctorProfileViewActivity

class DoctorProfileClickListener(private val fragment:UpcomingAppointmentFragment) : View.OnClickListener {
    override fun onClick(v: View?) {

        val intent=Intent(fragment.activity, DoctorProfileViewActivity::class.java)
        // The id is sent as text, so a null userId arrives as the string "null".
        intent.putExtra("doc_id",fragment.userId.toString())
        fragment.startActivity(intent)

    }
}
