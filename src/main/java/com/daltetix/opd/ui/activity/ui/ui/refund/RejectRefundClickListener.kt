/*
 * Checks the remarks field before sending a rejection. Empty remarks put an error on iTvRemark and
 * send nothing, while non-empty remarks go to acceptRejectRefund with the fragment's transactionId
 * and the action "Reject". Sending also sets approveFlag, so RefundStatusObserver picks the reject
 * snackbar, and both paths clear the field's own error and reset its background.
 */
package com.daltetix.opd.ui.activity.ui.ui.refund

import android.view.View
import com.daltetix.opd.R
import com.daltetix.opd.api.model.RefundAcceptRejectReq

internal class RejectRefundClickListener(private val fragment: RefundStatusFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val reason: String = fragment.binding.etRemarks.getText().toString()
        if (reason.isEmpty()) {
            fragment.binding.iTvRemark.error = fragment.context?.getString(R.string.error_reject_reason)
            fragment.binding.etRemarks.error = null
            fragment.binding.etRemarks.setBackgroundResource(0)
            fragment.binding.etRemarks.setBackgroundResource(R.drawable.bg_searchview_round)
        } else {
            fragment.viewModel.acceptRejectRefund(RefundAcceptRejectReq(fragment.transactionId,
                    fragment.binding.etRemarks.getText().toString(), "Reject"))
            fragment.binding.etRemarks.error = null
            fragment.binding.etRemarks.setBackgroundResource(0)
            fragment.binding.etRemarks.setBackgroundResource(R.drawable.bg_searchview_round)
            fragment.approveFlag = true
        }
    }

}
