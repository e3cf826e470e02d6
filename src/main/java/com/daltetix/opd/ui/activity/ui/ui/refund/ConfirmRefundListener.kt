package com.daltetix.opd.ui.activity.ui.ui.refund

import android.view.View
import com.daltetix.opd.api.model.Consulatation
import androidx.appcompat.app.AlertDialog

/**
 * Click handler for the refund confirmation. It holds the fragment, the consultation and the dialog
 * it dismisses.
 */
internal class ConfirmRefundListener(private val fragment: RefundStatusFragment, private val consultation: Consulatation?, private var dialog: AlertDialog?) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Expects consultation and its transactionID to be non-null. An ID of zero or below skips
        // the invoice download.
        if (consultation?.transactionID!! > 0) {
            fragment.viewModel.downloadInvoice(consultation?.transactionID!!)
        }
        // Dismissed on every click, whether or not a download started.
        dialog!!.dismiss()
    }

}
