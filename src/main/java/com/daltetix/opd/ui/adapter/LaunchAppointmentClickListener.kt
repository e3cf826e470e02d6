/*
 * Tags the consultation with the "launch_appointment" action and passes it to the owning adapter's
 * item click callback when one is set.
 */
package com.daltetix.opd.ui.adapter

import android.view.View
import com.daltetix.opd.api.model.Consulatation

class LaunchAppointmentClickListener(
    private val owner: PreviousConsultationAdapter,
    private val consultation: Consulatation
) : View.OnClickListener {

    override fun onClick(view: View) {
        consultation.actionType = "launch_appointment"
        owner.onItemClickListener?.invoke(consultation)
    }
}
