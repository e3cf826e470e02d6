package com.daltetix.opd.ui

import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * Click listener to dismiss the dialog on item click.
 * [dialog] dialog to be dismissed
 */
internal class DialogDismissClickListener(
    private val dialog: AlertDialog?
) : View.OnClickListener {
    /**
     * A null dialog makes this click do nothing.
     */
    override fun onClick(v: View) {
        dialog?.dismiss()
    }
}
