/*
 * Closes the dialog on click; unlike DismissClickListener, it requires the dialog to be non-null.
 */
package com.daltetix.opd.ui.activity.ui.ui.refund

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class StrictDismissClickListener(private val dialog: AlertDialog?) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog!!.dismiss()
    }
}
