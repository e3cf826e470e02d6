/*
 * Closes the given AlertDialog whenever the view it is attached to is clicked.
 */
package com.daltetix.opd.ui.activity.ui

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class DialogDismissListener(private val dialog: AlertDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
