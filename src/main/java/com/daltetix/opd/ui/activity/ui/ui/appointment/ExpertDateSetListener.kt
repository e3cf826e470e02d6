package com.daltetix.opd.ui.activity.ui.ui.appointment

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.daltetix.opd.R
import com.daltetix.opd.api.model.AvailableSlotReq
import kotlin.jvm.internal.Ref

/**
 * To setDate is the [AppointmentStepFragment]. Also, we need to get
 * available slots right after date has been set.
 */
internal class ExpertDateSetListener(
    private val fragment: AppointmentStepFragment,
    private val dateRef: Ref.IntRef,
    private val timeRef: Ref.IntRef,
    private val slotRef: Ref.IntRef
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months are zero-based. For day 5 of month index 2, selectedDate ends in /3/5
        // and selectedTime starts with 5- and the month name. selectedDate is the date sent in the
        // request.
        fragment.selectedDate = "$year/${month + 1}/${dayOfMonth}"
        fragment.selectedTime = "$dayOfMonth-${fragment.getMonthName(month)}-$year"
        fragment.binding.dateTv.setText(fragment.selectedDate)
        // The old time belongs to the old date, so it is cleared before new slots load.
        fragment.binding.slotText.setText("")
        val apppointmentType: String? =
            if (fragment.binding.appointmentTypeGroup.checkedChipId == R.id.video_call) {
                "Video"
            } else if (fragment.binding.appointmentTypeGroup.checkedChipId == R.id.in_person) {
                "Physical"
            } else {
               // With no chip checked, the request goes out with a null type.
               null
            }
        val doctorId: Int? = fragment.activity?.intent?.getIntExtra("doc_id", 0)
        val req: AvailableSlotReq =
            AvailableSlotReq(apppointmentType, doctorId, fragment.selectedDate)
        fragment.viewModel.loadAvailableSlots(req)
    }

}
