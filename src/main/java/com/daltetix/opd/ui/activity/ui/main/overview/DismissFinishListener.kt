/*
 * When the dialog is dismissed, schedules FinishActivityRunnable on the current thread's Handler
 * to close the fragment's activity 2000 ms later.
 */
package com.daltetix.opd.ui.activity.ui.main.overview

import android.os.Handler

internal class DismissFinishListener(internal val fragment: AppointmentDetailFragment) :
    DismissListener {
    override fun onDismiss() {
        val handler = Handler()
        val finishActivityRunnable = FinishActivityRunnable(this)
        handler.postDelayed(
            finishActivityRunnable,
            2000
        )
    }
}
