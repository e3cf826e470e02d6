package com.daltetix.opd.ui.addreport

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.EditText

internal class DatePickerListener(
    private val fragment: AddNewReportFragment,
    private val dateField: EditText,
    private val monthRef: kotlin.e.b.s,
    private val dayRef: kotlin.e.b.s,
    private val yearRef: kotlin.e.b.s
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        // DatePicker months are zero-based, so month 0 is stored as 1; day and month are not
        // zero-padded.
        fragment.setDate("$year-${month + 1}-$day")
        // The display text passes the zero-based month to getMonthNameFor.
        dateField.setText("$day-${fragment.getMonthNameFor(month)}-$year")
    }
}
