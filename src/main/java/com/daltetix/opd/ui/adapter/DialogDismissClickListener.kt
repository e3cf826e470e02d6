/*
 * A click listener that dismisses the given dialog and does nothing when the dialog is null.
 */
package com.daltetix.opd.ui.adapter

import android.view.View
import androidx.appcompat.app.AlertDialog

class DialogDismissClickListener(
    private val dialog: AlertDialog?
) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog?.dismiss()
    }
}
