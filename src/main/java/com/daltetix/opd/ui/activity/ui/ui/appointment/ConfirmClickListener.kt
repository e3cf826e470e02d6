/*
 * Click handler that forwards the step-four fragment's stored charges, mode, visit flags, patient
 * name and consult id to its callback, when one is attached.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import android.view.View

internal class ConfirmClickListener(private val frag:AppointmentStep4Fragment):View.OnClickListener{
    override fun onClick(view: View?) {
        frag.listener?.onAppointmentConfirmed(
            frag.videoCharge,frag.inPersonCharge,frag.mode
            ,frag.duration,frag.fee,frag.isFirstVisit,frag.isPaid,frag.patientName,
            frag.isCovered,frag.isInsured,frag.consultId
        )
    }

}
