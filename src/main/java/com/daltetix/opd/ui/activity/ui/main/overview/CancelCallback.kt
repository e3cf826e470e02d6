/*
 * Receives the result of the cancellation request that SubmitReasonListener starts, on the main
 * thread. Both outcomes show a snackbar and call DialogUtils.dismissDialog. Only success also
 * notifies the dialog's DismissListener and closes the cancel dialog.
 */
package com.daltetix.opd.ui.activity.ui.main.overview

import com.daltetix.opd.R
import com.daltetix.opd.util.DialogUtils
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

class CancelCallback internal constructor(
  private val listener: SubmitReasonListener
) : CompletableObserver {
  @Override
  override fun onSubscribe(d: Disposable) {
  }

  @Override
  override fun onError(e: Throwable) {
    val activity = listener.dialog.activity
        ?: throw TypeCastException("null cannot be cast to non-null type android.content.Context")
    DialogUtils.showSnackbar("Something went wrong, please try again", activity, R.color.red)
    // The cancel dialog itself stays open, so the typed reason remains and the user can submit
    // again.
    DialogUtils.dismissDialog(listener.dialog.requireContext())
  }

  @Override
  override fun onComplete() {
    val activity = listener.dialog.activity
        ?: throw TypeCastException("null cannot be cast to non-null type android.content.Context")
    DialogUtils.showSnackbar(
        "Your Appointment has been cancelled successfully", activity,
        R.color.green
    )
    DialogUtils.dismissDialog(listener.dialog.requireContext())
    // The listener runs before the dialog is dismissed; a null listener is skipped.
    listener.dialog.onDismissListener?.onDismiss()
    listener.dialog.dismiss()
  }
}
