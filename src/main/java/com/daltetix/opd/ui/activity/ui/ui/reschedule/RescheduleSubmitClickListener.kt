/*
 * On click, shows the loading dialog and submits the reschedule with the appointment id, the
 * picked date and the chosen slot converted to 24-hour time.
 */
package com.daltetix.opd.ui.activity.ui.ui.reschedule

import android.view.View
import com.daltetix.opd.api.model.RescheduleAppointmentReq
import com.daltetix.opd.util.DialogUtils

internal class RescheduleSubmitClickListener(private val fragment: RescheduleAppointmentFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        DialogUtils.showLoading(fragment.requireActivity())
        // The !! operators throw when the fragment has no activity or intent, or when no date has
        // been picked yet, so appointmentDate is still null.
        fragment.viewModel.submitReschedule(RescheduleAppointmentReq(fragment.activity?.intent?.getIntExtra("APPOINTMENT_ID", 0)!!, fragment.appointmentDate!!, fragment.to24HourTime(fragment.binding.slotText.text.toString())))
    }
}
