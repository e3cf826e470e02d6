package com.daltetix.opd.ui.activity.ui.ui.refund

import android.view.View
import androidx.appcompat.app.m
import com.daltetix.opd.api.model.Consulatation
import kotlin.jvm.internal.Ref

internal class DownloadInvoiceClickListener(
    private val fragment: RefundStatusFragment,
    private val consultation: Consulatation?,
    private val dialogRef: Ref.ObjectRef<m?>
) : View.OnClickListener {
    /**
     * The consultation is captured at construction, while the dialog is read from the ref at click
     * time.
     */
    override fun onClick(v: View?) {
        consultation?.transactionID?.let {
            // A transaction ID of zero or below, or none at all, skips the download.
            if (it > 0) {
                fragment.viewModel.downloadSecondInvoice(it)
            }
        }
        // The dialog is dismissed whether or not a download started, and the ref must be set by
        // then.
        dialogRef.element!!.dismiss()
    }
}
