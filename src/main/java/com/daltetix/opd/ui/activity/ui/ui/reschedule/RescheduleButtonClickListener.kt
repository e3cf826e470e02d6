/*
 * Click listener that only opens the reschedule fragment's date picker through showDatePicker.
 */
package com.daltetix.opd.ui.activity.ui.ui.reschedule

import android.view.View

internal class RescheduleButtonClickListener(private val fragment: RescheduleAppointmentFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showDatePicker()
    }
}
