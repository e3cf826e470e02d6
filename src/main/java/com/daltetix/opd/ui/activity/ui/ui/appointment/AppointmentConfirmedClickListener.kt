/*
 * Forwards a click to the fragment's listener as onConfirm; nothing happens when no listener is
 * set.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import android.view.View

class AppointmentConfirmedClickListener(private val fragment: AppointmentConfirmedFragment) :
    View.OnClickListener {

    override fun onClick(view: View) {
        fragment.listener?.onConfirm()

    }
}
