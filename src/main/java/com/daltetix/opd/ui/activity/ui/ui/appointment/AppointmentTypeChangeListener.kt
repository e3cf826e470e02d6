/*
 * Clears the chosen date and slot text on AppointmentStepFragment whenever the type chip switches
 * to video call or in person. The slot request is built from the checked type, so slots picked
 * under the other type no longer match it.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import com.google.android.material.chip.ChipGroup
import com.daltetix.opd.R

internal class AppointmentTypeChangeListener(
    private val appointmentStepFragment: AppointmentStepFragment
) : ChipGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: ChipGroup?, checkedId: Int) {
        // Both branches do the same thing. Any other id, including View.NO_ID when the group is
        // unchecked, leaves the fields as they are.
        if (checkedId == R.id.video_call) {
            appointmentStepFragment.binding
                .dateTv
                .setText("")
            appointmentStepFragment.binding
                .slotText
                .setText("")
        } else if (checkedId == R.id.in_person) {
            appointmentStepFragment.binding
                .dateTv
                .setText("")
            appointmentStepFragment.binding
                .slotText
                .setText("")
        }
    }
}
