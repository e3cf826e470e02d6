/*
 * Click handler that requests an invoice download for the consultation's transaction, then closes
 * the dialog.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.daltetix.opd.api.model.Consulatation
import kotlin.jvm.internal.Ref

class CancelTransactionListener(private val fragment: ConsultationListFragment, private val consultation: Consulatation?, private val dialogRef: Ref.ObjectRef<Any?>) : View.OnClickListener {
    override fun onClick(view: View?) {

        // A null consultation or an ID of zero or below skips the download, but the dialog still
        // closes.
        if (consultation != null && consultation.transactionID > 0) {
            fragment.viewModel.downloadInvoice(consultation.transactionID)
        }

        (dialogRef.element as AlertDialog?)?.dismiss()
    }
}
