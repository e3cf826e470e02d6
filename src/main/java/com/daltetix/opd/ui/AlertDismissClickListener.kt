/*
 * Closes the AlertDialog it was built with, whichever view is tapped.
 */
package com.daltetix.opd.ui

import android.view.View

import androidx.appcompat.app.AlertDialog

/**
 * listener for dismissing a dialog.
 */
class AlertDismissClickListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
