/*
 * Opens the fragment's schedule dialog with the "physicalSchedule" key when clicked.
 */
package com.daltetix.opd.ui.activity.ui.doctor

import android.view.View

internal class PhysicalScheduleClickListener(private val fragment: DoctorProfileFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.showScheduleDialog("physicalSchedule")
    }
}
