/*
 * Closes the dialog it was built with whenever the bound view is clicked.
 */
package com.daltetix.opd.ui.activity.ui.doctor

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class DialogDismissClickListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
