/*
 * Click handler that asks the doctor schedule fragment to save its schedule.
 */
package com.daltetix.opd.ui.activity.ui

import android.view.View

internal class ParentActionClickListener(private val fragment: DoctorScheduleFragment) : View.OnClickListener {
    override fun onClick(parentView: View) {
        fragment.saveSchedule()
    }
}
