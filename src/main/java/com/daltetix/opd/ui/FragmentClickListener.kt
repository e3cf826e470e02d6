/*
 * On any click, opens the fragment's appointment details using doctorId converted to a string.
 */
package com.daltetix.opd.ui

import android.view.View

class FragmentClickListener(private val fragment: UpcomingAppointmentFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.openAppointmentDetails(fragment.doctorId.toString())

    }

}
