/*
 * Called by CancelCallback after a successful cancellation, before the dialog closes.
 */
package com.daltetix.opd.ui.activity.ui.main.overview

interface DismissListener {
  fun onDismiss()
}
