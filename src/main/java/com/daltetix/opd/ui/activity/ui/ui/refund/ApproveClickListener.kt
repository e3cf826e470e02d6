/*
 * Validates the remarks field of a RefundStatusFragment on tap. Empty remarks put an error on the
 * surrounding input layout. Otherwise the text is sent with an "Accept" action for the fragment's
 * transaction, and refundFlag is set.
 */
package com.daltetix.opd.ui.activity.ui.ui.refund

import android.view.View
import com.daltetix.opd.R
import com.daltetix.opd.api.model.RefundAcceptRejectReq

internal class ApproveClickListener(private val fragment: RefundStatusFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.binding.etRemarks.text.toString().isEmpty()) {
            fragment.binding.iTvRemark.error = fragment.context?.getString(R.string.error_approve_reason)
            fragment.binding.etRemarks.error = null
            // Clearing the background to 0 before reapplying the rounded drawable resets the
            // field's look in both branches.
            fragment.binding.etRemarks.setBackgroundResource(0)
            fragment.binding.etRemarks.setBackgroundResource(R.drawable.bg_searchview_round)
        } else {
            fragment.viewModel.acceptRejectRefund(RefundAcceptRejectReq(fragment.transactionId, fragment.binding.etRemarks.text.toString(), "Accept"))
            fragment.binding.etRemarks.error = null
            fragment.binding.etRemarks.setBackgroundResource(0)
            fragment.binding.etRemarks.setBackgroundResource(R.drawable.bg_searchview_round)
            fragment.refundFlag = true
        }
    }
}
