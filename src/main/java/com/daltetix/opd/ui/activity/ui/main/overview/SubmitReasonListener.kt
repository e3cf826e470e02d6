/*
 * Checks the reason typed into the cancel dialog and, if it is present, sends the cancellation for
 * the appointment named in the dialog's arguments. CancelCallback handles the result on the main
 * thread.
 */
package com.daltetix.opd.ui.activity.ui.main.overview

import android.view.View
import android.widget.EditText
import com.daltetix.opd.R
import com.daltetix.opd.util.DialogUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.internal.Ref

internal class SubmitReasonListener(
  val dialog: CancelAppointmentDialog,
  private val reasonRef: Ref.ObjectRef<EditText>
) : View.OnClickListener {
  override fun onClick(v: View) {
    // An empty field only shows a snackbar: no request is sent and the dialog stays open.
    if (reasonRef.element.text == null || reasonRef.element.text.length == 0) {
      DialogUtils.showSnackbar("Please enter reason", dialog.requireActivity(), R.color.red)
      return
    }
    DialogUtils.showLoading(dialog.requireActivity())
    // The "appointment_id" argument must be present, or the !! throws after showLoading has run.
    dialog.oyeHelpService
        .cancelAppointment(
            dialog.arguments?.getString("appointment_id")!!,
            reasonRef.element.text
                .toString()
        )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(CancelCallback(this))
  }
}
