/*
 * Dismisses the given alert dialog when the view it is set on is clicked.
 */
package com.daltetix.opd.ui.activity

import android.view.View
import androidx.appcompat.app.AlertDialog

class ErrorDialogOkClickListener(private val dialog: AlertDialog) : View.OnClickListener {
  override fun onClick(v: View?) {
    dialog.dismiss()
  }
}
