/*
 * Receives the date chosen in a DatePickerDialog and writes it in two forms: a year-month-day
 * string into the fragment's date property and a day-month-year text into the given edit field.
 */
package com.daltetix.opd.ui.addreport

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.EditText

internal class DatePickerListener(
    private val fragment: AddNewReportFragment,
    private val dateField: EditText,
    private val monthRef: kotlin.jvm.internal.Ref.IntRef,
    private val dayRef: kotlin.jvm.internal.Ref.IntRef,
    private val yearRef: kotlin.jvm.internal.Ref.IntRef
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        // The picker's month is zero-based, so adding one gives the calendar month; no part is
        // zero-padded, so month index 0 is written as 1, not 01.
        fragment.date = "$year-${month + 1}-$day"
        // The display text passes the zero-based month to formatMonth.
        dateField.setText("$day-${fragment.formatMonth(month)}-$year")
    }
}
