/*
 * Tags a consultation with the prescription action and hands it to the same onItemClickListener
 * used by the refund and e-prescription clicks.
 */
package com.daltetix.opd.ui.adapter

import android.view.View

import com.daltetix.opd.api.model.Consulatation

class PrescriptionClickListener(
    private val adapter: PreviousConsultationAdapter,
    private val consultation: Consulatation
) : View.OnClickListener {
    override fun onClick(v: View?) {
        consultation.actionType = "launch_prescription"
        val callback = adapter.onItemClickListener
        callback?.invoke(consultation)
    }
}
