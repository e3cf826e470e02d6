/*
 * Validates the appointment step on click and reports only the first missing input in a red
 * snackbar, checking the type chip before the date text. When both are present, it does nothing
 * further.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.daltetix.opd.R
import com.daltetix.opd.util.DialogUtils

/**
 * Tells the user when no appointment type or no date has been selected yet.
 */
internal class DateValidationClickListener(
    private val appointmentStepFragment: AppointmentStepFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // View.NO_ID means no chip in the group is checked.
        if (appointmentStepFragment.binding.appointmentTypeGroup.checkedChipId == View.NO_ID) {
            DialogUtils.showSnackbar(
                "Please select Appointment type",
                appointmentStepFragment.activity as Context,
                R.color.red
            )
        } else if (TextUtils.isEmpty(appointmentStepFragment.binding.dateTv.text)) {
            // TextUtils.isEmpty treats null and empty date text alike.
            DialogUtils.showSnackbar(
                "Please select date",
                appointmentStepFragment.activity as Context,
                R.color.red
            )
        }
    }
}
