/*
 * Checks the refund remark typed in the dialog. When the remark is present, it sends a refund
 * request for the consultation's transaction with that remark and closes the dialog.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.textfield.TextInputLayout
import com.daltetix.opd.OpdViewIds
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Consulatation
import com.daltetix.opd.api.model.RefundReq
import androidx.appcompat.app.AlertDialog

internal class RefundSubmitListener(private val fragment: ConsultationListFragment, private val dialogView: View, private val consultation: Consulatation?, private val dialog: AlertDialog?) : View.OnClickListener {
    override fun onClick(p0: View?) {
        val remarksTxt = dialogView.findViewById<AppCompatEditText>(OpdViewIds.etRemarks).text.toString()
        // Only an empty remark is rejected; text made only of spaces passes. The error message
        // goes on the TextInputLayout, while the field's own error is cleared.
        if (remarksTxt.isEmpty()) {
            dialogView.findViewById<TextInputLayout>(OpdViewIds.iTvRemark).error = fragment.context?.getString(R.string.error_refund_reason)
            dialogView.findViewById<AppCompatEditText>(OpdViewIds.etRemarks).error = null
            // Clearing the background and then setting it again reapplies the round drawable to
            // the field.
            dialogView.findViewById<AppCompatEditText>(OpdViewIds.etRemarks).setBackgroundResource(0)
            dialogView.findViewById<AppCompatEditText>(OpdViewIds.etRemarks).setBackgroundResource(R.drawable.bg_searchview_round)
        } else {
            // Throws NullPointerException if consultation or its transactionID is null. The dialog
            // closes as soon as the request starts; the result arrives later through refundStatus.
            fragment.viewModel.initiateRefund(RefundReq(consultation?.transactionID!!,
                    dialogView.findViewById<AppCompatEditText>(OpdViewIds.etRemarks).text.toString()))
            dialogView.findViewById<AppCompatEditText>(OpdViewIds.etRemarks).error = null
            dialogView.findViewById<AppCompatEditText>(OpdViewIds.etRemarks).setBackgroundResource(0)
            dialogView.findViewById<AppCompatEditText>(OpdViewIds.etRemarks).setBackgroundResource(R.drawable.bg_searchview_round)
            dialog?.dismiss()
        }

    }
}
