/*
 * Marks a consultation for the refund view and passes it to the adapter's onItemClickListener;
 * nothing happens if that callback is null.
 */
package com.daltetix.opd.ui.adapter

import android.view.View

import com.daltetix.opd.api.model.Consulatation

class DoctorRefundClickListener(
    private val adapter: PreviousConsultationAdapter,
    private val consultation: Consulatation
) : View.OnClickListener {
    override fun onClick(v: View?) {
        consultation.actionType = "launch_view_doctor_refund"
        val callback = adapter.onItemClickListener
        callback?.invoke(consultation)
    }
}
