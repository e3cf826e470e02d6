package com.daltetix.opd.ui.activity.ui

import android.app.DatePickerDialog
import android.widget.DatePicker

/**
 * Stores the picked date of birth and shows it on the patient profile screen.
 */
class PatientDobListener(
    private val screen: PatientProfileEditScreen,
    private val refB: kotlin.e.b.s,
    private val refC: kotlin.e.b.s,
    private val refD: kotlin.e.b.s
) : DatePickerDialog.OnDateSetListener {
    /**
     * The month arrives zero-based. For example, January 15 1990 is stored as "1990-1-15" and
     * shown as day, month name, year.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        screen.setDob("$year-${month + 1}-$day")
        screen.getBinding()!!.patientDob.setText("$day-${screen.getMonthName(month)}-$year")
    }
}
