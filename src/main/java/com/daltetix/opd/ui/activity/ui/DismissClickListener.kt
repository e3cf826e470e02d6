/*
 * Any click on the view this is attached to dismisses the held AlertDialog.
 */
package com.daltetix.opd.ui.activity.ui

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class DismissClickListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
