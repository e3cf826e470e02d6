/*
 * On click, gathers the choices AppointmentStepFragment holds and passes them to its listener in
 * one call. These are the selected chip and type ids, the days-in-advance and availability for
 * video and in-person visits (including follow-ups), the list source and the doctor id.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import android.view.View

/**
 * Hands the fragment's current selection over to its listener, if one is set.
 */
internal class BookClickListener(
    private val appointmentStepFragment: AppointmentStepFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // When listener is null, the click does nothing.
        appointmentStepFragment.listener?.run {
            onAppointmentSelected(
                appointmentStepFragment.selectedChipId,
                appointmentStepFragment.selectedTypeId,
                appointmentStepFragment.videoDaysAdvance,
                appointmentStepFragment.inPersonDaysAdvance,
                appointmentStepFragment.videoAvailable,
                appointmentStepFragment.inPersonAvailable,
                appointmentStepFragment.listSource,
                appointmentStepFragment.videoAvailableFollowUp,
                appointmentStepFragment.inPersonAvailableFollowUp,
                appointmentStepFragment.doctorId
            )
        }
    }
}
