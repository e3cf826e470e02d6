/*
 * Click listener that asks the host fragment to show the "videoSchedule" schedule dialog.
 */
package com.daltetix.opd.ui.activity

import android.view.View

internal class VideoScheduleClickListener(private val host: DoctorProfileViewFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        host.showScheduleDialogFor("videoSchedule")
    }
}
