package com.daltetix.opd.ui.activity.ui

import android.view.View

/**
 * Passes the click on to the screen's listener, if one is set.
 */
class ProfileEditCallbackClickListener(private val screen: PatientProfileEditScreen) : View.OnClickListener {
    override fun onClick(v: View?) {
        // With no listener set, the click does nothing.
        screen.listener?.onBackRequested()
    }
}
