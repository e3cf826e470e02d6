/*
 * Confirms the appointment-type step. It maps the checked chip to a type and checks the chip, date
 * and slot with the fragment's validateBooking. On success it passes the fragment's booking fields
 * to the listener's onAppointmentConfirmed.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import android.view.View
import com.daltetix.opd.R

/**
 * Confirm button click listener
 * Validates the selection before confirming
 */
internal class StepNextClickListener(private val fragment: AppointmentStepFragment ) : View.OnClickListener {
    override fun onClick(v: View) {
        val checkedChipId = fragment.binding.appointmentTypeGroup.checkedChipId
        var type: String? = null
        // video_call maps to Video and in_person to Physical; any other chip, or none checked,
        // leaves type null.
        if (checkedChipId == R.id.video_call) {
            type = "Video"
        } else if (checkedChipId == R.id.in_person) {
            type = "Physical"
        }
       // The video and in-person charges are copied into selectedChipId and selectedTypeId here,
       // so they reach onAppointmentConfirmed in those argument places.
       fragment.selectedChipId=fragment.videoCharge
        fragment. selectedTypeId=fragment.inPersonCharge
        // The slot label passes through convertTo24Hour before sending; nothing is sent if
        // validation fails or no listener is set.
        if (fragment.validateBooking(checkedChipId, fragment.binding.dateTv.text.toString(), fragment.binding.slotText.text.toString())) {
            if (fragment.listener != null) {
                fragment. listener?.onAppointmentConfirmed(
                    fragment.selectedDate,
                    fragment.convertTo24Hour(fragment.binding.slotText.text.toString()),
                    type,
                    fragment.selectedTime,
                    fragment.selectedChipId,
                    fragment.selectedTypeId,
                    fragment.consultationType,
                    fragment.videoDaysAdvance,
                    fragment.inPersonDaysAdvance,
                    fragment.videoAvailable,
                    fragment.inPersonAvailable,
                    fragment.listSource,
                    fragment.videoAvailableFollowUp,
                    fragment.inPersonAvailableFollowUp,
                    fragment.doctorId)
            }
        }
    }
}
