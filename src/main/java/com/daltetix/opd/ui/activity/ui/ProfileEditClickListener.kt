/*
 * Opens the date picker on the profile edit screen when the bound view is clicked.
 */
package com.daltetix.opd.ui.activity.ui

import android.view.View

internal class ProfileEditClickListener(private val screen: PatientProfileEditScreen) :
        View.OnClickListener {
        override fun onClick(view: View?) {
            PatientProfileEditScreen.Companion.pickDate(screen)
        }
    }
