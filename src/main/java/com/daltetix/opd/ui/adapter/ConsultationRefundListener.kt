/*
 * Click handler that tags a consultation with a refund action type, then hands it to the owning
 * adapter's item click callback, doing nothing further if none is set.
 */
package com.daltetix.opd.ui.adapter

import android.view.View
import com.daltetix.opd.api.model.Consulatation

internal class ConsultationRefundListener(
    adapter: PreviousConsultationAdapter,
    consultation: Consulatation
) :
    View.OnClickListener {
    private val consultation: Consulatation
    private val owner: PreviousConsultationAdapter

    init {
        owner = adapter
        this.consultation = consultation
    }

    override fun onClick(view: View?) {
        // Set before the callback runs so the receiver can read actionType on the same
        // consultation object.
        consultation.actionType = "launch_view_patient_refund"
        owner.onItemClickListener?.invoke(consultation)
    }
}
