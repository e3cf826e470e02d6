/*
 * Handles taps on the action button of an appointment's detail screen. If the boxed value equals
 * Constants.zeroType, it opens ReportsActivity. Otherwise the button's label chooses between two
 * paths: a completion request for the appointment, run on the io scheduler and answered through
 * CompletionCallback, or RescheduleAppointmentActivity started for a result.
 */
package com.daltetix.opd.ui.activity.ui.main.overview

import android.content.Intent
import android.view.View
import com.daltetix.opd.api.model.Appointments
import com.daltetix.opd.ui.ReportsActivity
import com.daltetix.opd.ui.activity.ui.main.RescheduleAppointmentActivity
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.DialogUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.internal.Ref

internal class AppointmentActionListener(
  internal val owner: AppointmentDetailFragment,
  private val reasonRef: Ref.ObjectRef<Int?>,
  private val appointment: Appointments?
) : View.OnClickListener {
  override fun onClick(v: View) {
    // The box is read at tap time, so a change made to it after construction still takes effect; a
    // null value falls through to the else branch.
    if (reasonRef.element != null && reasonRef.element == Constants.zeroType) {
      val activity = owner.activity
          ?: throw TypeCastException("null cannot be cast to non-null type android.content.Context")
      owner.startActivity(Intent(activity, ReportsActivity::class.java))
    } else {
      // The same button either completes the appointment or opens rescheduling
      if (owner.binding.nexButton.text.toString() == "COMPLETE") {
        // The loading dialog is shown before the request. CompletionCallback receives
        // the result on the main thread.
        DialogUtils.showLoading(owner.requireActivity())
        // The appointment and its id must be non-null here, or the !! throws after showLoading has
        // already run.
        owner.oyeHelpService
            .completeAppointment(appointment?.id!!.toString(), "0")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CompletionCallback(this))
      } else {
        val activity = owner.activity
            ?: throw TypeCastException("null cannot be cast to non-null type android.content.Context")
        val i = Intent(activity, RescheduleAppointmentActivity::class.java)
        // The appointment and its id must be non-null, or the !! throws before the activity
        // starts; time, tool and the toUser id may be null and are passed as they are.
        i.putExtra("APPOINTMENT_ID", appointment?.id!!)
        i.putExtra("ARG_APPOINTMENT_TIME", appointment?.time)
        i.putExtra("ARG_APPOINTMENT_TYPE", appointment?.tool)
        i.putExtra("doc_id", appointment?.toUser?.id)
        // The result comes back to the owner fragment's onActivityResult with request code 1099.
        owner.startActivityForResult(i, 1099)
      }
    }
  }
}
