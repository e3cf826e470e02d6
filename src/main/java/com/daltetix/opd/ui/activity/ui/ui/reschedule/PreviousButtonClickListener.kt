package com.daltetix.opd.ui.activity.ui.ui.reschedule

import android.view.View

/**
 * The previous button goes back from the reschedule screen, as the back key does.
 */
internal class PreviousButtonClickListener(private val fragment: RescheduleAppointmentFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.onBackPressed()
    }
}
