/*
 * Marks the consultation with the "launch_doctor_refund" action, then passes it to the owning
 * adapter's item click callback if that callback is set.
 */
package com.daltetix.opd.ui.adapter

import android.view.View
import com.daltetix.opd.api.model.Consulatation

class LaunchDoctorRefundClickListener(
    private val owner: PreviousConsultationAdapter,
    private val consultation: Consulatation
) : View.OnClickListener {

    override fun onClick(view: View) {
        consultation.actionType = "launch_doctor_refund"
        owner.onItemClickListener?.invoke(consultation)
    }
}
