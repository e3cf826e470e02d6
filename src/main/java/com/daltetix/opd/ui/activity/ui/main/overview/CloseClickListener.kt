/*
 * Closes the cancel dialog without sending a request or calling its DismissListener.
 */
package com.daltetix.opd.ui.activity.ui.main.overview

import android.view.View

internal class CloseClickListener(
  private val dialog: CancelAppointmentDialog
) : View.OnClickListener {
  override fun onClick(v: View) {
    dialog.dismiss()
  }
}
