package com.daltetix.opd.ui.activity.ui.ui.refund

import android.view.View
import com.daltetix.opd.api.model.Consulatation
import kotlin.jvm.internal.Ref

/**
 * Click handler for the refund confirmation. It holds the fragment, the consultation and a mutable
 * reference to the object it dismisses.
 */
internal class ConfirmRefundListener(private val fragment: RefundStatusFragment, private val consultation: Consulatation?, private var dialogRef: Ref.ObjectRef<androidx.appcompat.app.m?>) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Expects consultation and its transactionID to be non-null. An ID of zero or below skips
        // the invoice download.
        if (consultation?.transactionID!! > 0) {
            fragment.viewModel.downloadInvoice(consultation?.transactionID!!)
        }
        // Dismissed on every click, whether or not a download started.
        dialogRef.element!!.dismiss()
    }

}
