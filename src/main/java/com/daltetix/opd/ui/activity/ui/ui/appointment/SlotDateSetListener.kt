/*
 * Date-set callback for BookAppointmentFragment. It writes the picked date into etDate and
 * requests video slots for that date, using the doctor id taken from the activity's intent.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.daltetix.opd.api.model.AvailableSlotReq

/**
 * To setDate is the [BookAppointmentFragment]. Also, we need to get
 * available slots right after date has been set.
 */
internal class SlotDateSetListener(
    private val fragment: BookAppointmentFragment,
    private val dateRef: Int,
    private val timeRef: Int,
    private val slotRef: Int
) : DatePickerDialog.OnDateSetListener{
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months are zero-based, so month index 2 with day 5 becomes ".../3/5", with no
        // zero padding.
        fragment.binding.etDate.setText(year.toString() +
                "/" + (month + 1).toString() +
                "/" + dayOfMonth.toString())
        // getIntExtra yields 0 when the intent has no doc_id; the result is null only when the
        // fragment has no activity.
        val doctorId: Int? = fragment.activity?.intent?.getIntExtra("doc_id", 0)

        // The request date is read back from etDate, so it is the same text just written above.
        val req: AvailableSlotReq = AvailableSlotReq("Video", doctorId, fragment.binding.etDate.text.toString())
        fragment.viewModel.loadAvailableSlots(req)
    }

}
