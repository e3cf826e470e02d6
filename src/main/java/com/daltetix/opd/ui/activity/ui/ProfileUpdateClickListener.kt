package com.daltetix.opd.ui.activity.ui

import android.view.View

/**
 * Saves the profile when the form is valid.
 */
class ProfileUpdateClickListener(private val screen: PatientProfileEditScreen) : View.OnClickListener {
    /**
     * An invalid form is left unsaved, with nothing else done here.
     */
    override fun onClick(v: View?) {
        if (screen.isFormValid()) {
            screen.saveProfile()
        }
    }
}
