/*
 * Tags the consultation with "launch_followup" and hands it to the owning adapter's item click
 * callback, doing nothing further when no callback is set.
 */
package com.daltetix.opd.ui.adapter

import android.view.View
import com.daltetix.opd.api.model.Consulatation

class LaunchFollowupClickListener(
    private val owner: PreviousConsultationAdapter,
    private val consultation: Consulatation
) : View.OnClickListener {

    override fun onClick(view: View) {
        consultation.actionType = "launch_followup"
        owner.onItemClickListener?.invoke(consultation)
    }
}
