/*
 * Gates the date picker of AppointmentStepFragment on a chosen appointment type. With no chip
 * checked, a red snackbar asks for one; otherwise the picker opens. ExpertDateSetListener later
 * builds the slot request's type from that same chip.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import android.content.Context
import android.view.View
import com.daltetix.opd.R
import com.daltetix.opd.util.DialogUtils

/**
 * Checks that an appointment type is selected before opening the date picker.
 */
internal class TypeValidationClickListener(
    private val appointmentStepFragment: AppointmentStepFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (appointmentStepFragment.binding.appointmentTypeGroup.checkedChipId == View.NO_ID) {
            DialogUtils.showSnackbar(
                "Please select Appointment type",
                appointmentStepFragment.activity as Context,
                R.color.red
            )
        } else {
            appointmentStepFragment.openDatePicker()
        }
    }
}
