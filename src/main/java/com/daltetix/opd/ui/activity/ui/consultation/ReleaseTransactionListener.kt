/*
 * Click handler that asks the view model for the invoice file of the consultation's transaction,
 * then dismisses the dialog.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.daltetix.opd.api.model.Consulatation
import kotlin.jvm.internal.Ref

class ReleaseTransactionListener(private val fragment: ConsultationListFragment, private val consultation: Consulatation?, private val dialogRef: Ref.ObjectRef<Any?>) : View.OnClickListener {
    override fun onClick(view: View?) {

        // The request is skipped for a null consultation or a non-positive ID; dismissal still
        // runs, and an empty dialog reference is ignored.
        if (consultation != null && consultation.transactionID > 0) {
            fragment.viewModel.downloadInvoiceFile(consultation.transactionID)
        }

        (dialogRef.element as AlertDialog?)?.dismiss()
    }

}
