package com.daltetix.opd.ui.activity.ui.ui.appointment

import android.view.View

/**
 * Forwards every click to showDatePicker and ignores the clicked view.
 */
internal class DateClickListener(private val fragment: BookAppointmentFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showDatePicker()
    }
}
