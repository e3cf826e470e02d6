/*
 * Checks that a refund remark was typed into the dialog. With a remark, it asks the view model to
 * start a doctor refund for the consultation, resets the field's styling and closes the dialog.
 * With an empty remark, it shows an error and leaves the dialog open.
 */
package com.daltetix.opd.ui.activity.ui.ui.refund

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.textfield.TextInputLayout
import com.daltetix.opd.OpdViewIds
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Consulatation
import com.daltetix.opd.api.model.RefundReq

internal class RefundSubmitClickListener(
    private val fragment: RefundStatusFragment,
    private val dialogView: View,
    private val consultation: Consulatation?,
    private val dialog: AlertDialog?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // isEmpty is used, so text made only of spaces counts as a remark.
        if (dialogView.findViewById<AppCompatEditText>(OpdViewIds.etRemarks).text.toString().isEmpty()) {
            dialogView.findViewById<TextInputLayout>(OpdViewIds.iTvRemark).error =
                fragment.context?.getString(R.string.error_refund_reason)
            dialogView.findViewById<AppCompatEditText>(OpdViewIds.etRemarks).error = null
            // The background is cleared to 0 and then set again, so the round background is
            // applied anew after the error change.
            dialogView.findViewById<AppCompatEditText>(OpdViewIds.etRemarks).setBackgroundResource(0)
            dialogView.findViewById<AppCompatEditText>(OpdViewIds.etRemarks)
                .setBackgroundResource(R.drawable.bg_searchview_round)
        } else {
            // A null consultation or transactionID throws NullPointerException before any request
            // is sent.
            fragment.viewModel.refundByDoctor(
                RefundReq(
                    (consultation?.transactionID ?: throw NullPointerException()),
                    dialogView.findViewById<AppCompatEditText>(OpdViewIds.etRemarks).text.toString()
                )
            )
            dialogView.findViewById<AppCompatEditText>(OpdViewIds.etRemarks).error = null
            dialogView.findViewById<AppCompatEditText>(OpdViewIds.etRemarks).setBackgroundResource(0)
            dialogView.findViewById<AppCompatEditText>(OpdViewIds.etRemarks)
                .setBackgroundResource(R.drawable.bg_searchview_round)
            dialog?.let {
                dialog.dismiss()
            }
        }
    }
}
