/*
 * Connects a click on any view to the fragment's submit step and ignores which view was clicked.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import android.view.View

/**
 * Calls [BookAppointmentFragment.submitAppointment] when clicked.
 */
internal class TimeClickListener(
    private val fragment: BookAppointmentFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.submitAppointment()
    }
}
