package com.daltetix.opd.ui.activity.ui.ui.refund

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.daltetix.opd.api.model.Consulatation

internal class DownloadInvoiceClickListener(
    private val fragment: RefundStatusFragment,
    private val consultation: Consulatation?,
    private val dialog: AlertDialog?
) : View.OnClickListener {
    /**
     * The consultation and the dialog are both captured at construction.
     */
    override fun onClick(v: View?) {
        consultation?.transactionID?.let {
            // A transaction ID of zero or below, or none at all, skips the download.
            if (it > 0) {
                fragment.viewModel.downloadSecondInvoice(it)
            }
        }
        // The dialog is dismissed whether or not a download started, and must not be null.
        dialog!!.dismiss()
    }
}
