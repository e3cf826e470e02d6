/*
 * Handles a date picked in the reschedule date picker. It stores that date on the fragment in two
 * string forms and shows the display form. It then asks the view model for slots on that date, and
 * the reply reaches slotsLive.
 */
package com.daltetix.opd.ui.activity.ui.ui.reschedule

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.widget.DatePicker
import com.daltetix.opd.R
import com.daltetix.opd.api.model.AvailableSlotReq
import kotlin.jvm.internal.Ref

internal class DateSetListener(private val fragment: RescheduleAppointmentFragment, private val selectedDateRef: Ref.IntRef, private val selectedTimeRef: Ref.IntRef, private val selectedSlotRef: Ref.IntRef) : DatePickerDialog.OnDateSetListener {

    @SuppressLint("SetTextI18n")
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months are zero-based, hence month + 1, and nothing is zero-padded, so 5
        // March gives year/3/5.
        fragment.appointmentDate = "$year/${month + 1}/${dayOfMonth}"
        // appointmentTime holds the displayed date text as day-monthName-year, not a time.
        fragment.appointmentTime = "$dayOfMonth-${fragment.monthName(month)}-$year"
        fragment.binding.dateTv.text = fragment.appointmentTime
        // Any appointment type other than Video is sent as Physical. doc_id falls back to 0 when
        // absent, or is null when there is no activity. The request uses the appointmentDate set
        // just above.
        fragment.viewModel.fetchAvailableSlots(AvailableSlotReq(if (fragment.activity?.intent?.getStringExtra("ARG_APPOINTMENT_TYPE") == "Video") "Video" else "Physical", fragment.activity?.intent?.getIntExtra("doc_id", 0), fragment.appointmentDate, fragment.getString(R.string.booking_type)))
    }
}
