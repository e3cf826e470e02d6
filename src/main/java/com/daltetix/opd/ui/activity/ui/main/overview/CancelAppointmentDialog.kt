/*
 * Shows a dialog where the user types a reason for cancelling an appointment. The submit chip
 * hands the reason field to SubmitReasonListener, which sends the request. The cancel button
 * closes the dialog through CloseClickListener. Before submit is tapped, oyeHelpService must be
 * assigned and an "appointment_id" string must be in the arguments. onDismissListener is told only
 * once cancellation succeeds.
 */
package com.daltetix.opd.ui.activity.ui.main.overview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.google.android.material.chip.Chip
import com.daltetix.opd.R
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.di.FragmentCallbacks
import kotlin.jvm.internal.Ref

class CancelAppointmentDialog(
  var onDismissListener: DismissListener? = null
) : DialogFragment(), FragmentCallbacks {
  lateinit var oyeHelpService: OyeHelpService

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // A dialog that the system restores is built without the listener; its owner is the details
    // screen that it is shown from.
    if (onDismissListener == null) {
      // If the dialog is not nested in an AppointmentDetailFragment, the listener stays null and a
      // successful cancellation only closes the dialog.
      onDismissListener = (parentFragment as? AppointmentDetailFragment)?.let { DismissFinishListener(it) }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, b: Bundle?): View? {
    val view = inflater.inflate(R.layout.dialog_cancel_appointment, container, false)
    val reasonRef = Ref.ObjectRef<EditText>()
    reasonRef.element = view.findViewById(R.id.reason)
    val submitButton: Chip = view.findViewById(R.id.submitButton)
    val cancelButton: Button = view.findViewById(R.id.cancelButton)
    submitButton.setOnClickListener(SubmitReasonListener(this, reasonRef))
    cancelButton.setOnClickListener(CloseClickListener(this))
    return view
  }

  override fun onStart() {
    super.onStart()
    // Runs in onStart, once the dialog and its window exist, so the dialog spans the full width
    // and its height fits its content.
    dialog?.window?.setLayout(
        ViewGroup.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )
  }
}
