/*
 * Closes the given dialog on click; a null dialog makes the click do nothing.
 */
package com.daltetix.opd.ui.activity.ui.ui.refund

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class DismissClickListener(private val dialog: AlertDialog?) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog?.dismiss()
    }
}
