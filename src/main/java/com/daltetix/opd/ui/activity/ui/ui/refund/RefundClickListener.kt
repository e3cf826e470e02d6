/*
 * Handles the submit button of a refund dialog. It reads the remarks field inside dialogView and
 * shows an error on the surrounding layout when the field is empty. Otherwise it asks the
 * fragment's view model to refund the consultation's transaction with that text, then closes the
 * dialog.
 */
package com.daltetix.opd.ui.activity.ui.ui.refund

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.textfield.TextInputLayout
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Consulatation
import com.daltetix.opd.api.model.RefundReq

internal class RefundClickListener(private val fragment: RefundStatusFragment, private val dialogView: View, private val consultation: Consulatation?, private val dialog: AlertDialog?) : View.OnClickListener {
    override fun onClick(v: View) {
        // Each access looks the view up again in dialogView, so both ids must exist in the
        // inflated layout or the cast throws.
        if ((dialogView.findViewById<View>(R.id.etRemarks) as AppCompatEditText).text.toString().isEmpty()) {
            (dialogView.findViewById<View>(R.id.iTvRemark) as TextInputLayout).error = fragment.context?.getString(R.string.error_refund_reason)
            (dialogView.findViewById<View>(R.id.etRemarks) as AppCompatEditText).error = null
            (dialogView.findViewById<View>(R.id.etRemarks) as AppCompatEditText).setBackgroundResource(0)
            (dialogView.findViewById<View>(R.id.etRemarks) as AppCompatEditText).setBackgroundResource(R.drawable.bg_searchview_round)
        } else {
            fragment.viewModel.refundByPatient(RefundReq(consultation?.transactionID!!, (dialogView.findViewById<View>(R.id.etRemarks) as AppCompatEditText).text.toString()))
            (dialogView.findViewById<View>(R.id.etRemarks) as AppCompatEditText).error = null
            (dialogView.findViewById<View>(R.id.etRemarks) as AppCompatEditText).setBackgroundResource(0)
            (dialogView.findViewById<View>(R.id.etRemarks) as AppCompatEditText).setBackgroundResource(R.drawable.bg_searchview_round)
            // On an empty reason the dialog stays open so the user can correct it; it closes only
            // after a request is sent.
            dialog?.dismiss()
        }

    }
}
