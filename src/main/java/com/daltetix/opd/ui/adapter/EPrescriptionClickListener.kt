/*
 * Marks a consultation for the e-prescription view and passes it to the adapter's shared
 * onItemClickListener, skipped when that callback is null.
 */
package com.daltetix.opd.ui.adapter

import android.view.View

import com.daltetix.opd.api.model.Consulatation

class EPrescriptionClickListener(
    private val adapter: PreviousConsultationAdapter,
    private val consultation: Consulatation
) : View.OnClickListener {
    override fun onClick(v: View?) {
        consultation.actionType = "launch_view_eprescription"
        val callback = adapter.onItemClickListener
        callback?.invoke(consultation)
    }
}
