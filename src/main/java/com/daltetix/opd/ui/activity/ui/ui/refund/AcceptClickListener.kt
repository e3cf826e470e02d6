/*
 * On click, asks the refund status fragment to show the invoice dialog for the captured, possibly
 * null, consultation.
 */
package com.daltetix.opd.ui.activity.ui.ui.refund

import android.view.View
import com.daltetix.opd.api.model.Consulatation

internal class AcceptClickListener(
    private val fragment: RefundStatusFragment,
    private val consultation: Consulatation?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showInvoiceDialog(consultation)
    }
}
