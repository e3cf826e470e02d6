package com.daltetix.opd.ui.activity.ui

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.daltetix.opd.util.DialogUtils
import kotlin.jvm.internal.Ref

/**
 * Stores the picked date of birth and shows it on the patient profile screen.
 */
class PatientDobListener(
    private val screen: PatientProfileEditScreen,
    private val refB: Ref.IntRef,
    private val refC: Ref.IntRef,
    private val refD: Ref.IntRef
) : DatePickerDialog.OnDateSetListener {
    /**
     * The month arrives zero-based. For example, January 15 1990 is stored as "1990-1-15" and
     * shown as day, month name, year.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        screen.dob = "$year-${month + 1}-$day"
        screen.binding.dobEditText.setText("$day-${DialogUtils.getMonthName(month)}-$year")
    }
}
