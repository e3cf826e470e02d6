/*
 * Click handler that opens the fragment's share dialog for its current appointment, and does
 * nothing while no appointment is set.
 */
package com.daltetix.opd.ui.activity.ui.main.overview

import android.view.View

internal class AppointmentClickListener(internal val fragment: AppointmentDetailFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val app = fragment.appointment
        if (app != null) {
            fragment.showShareDialog(app)
        }
    }
}
