/*
 * Reports cancellation of the second booking step to the fragment's listener; nothing happens when
 * no listener is set.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import android.view.View

class Step2CancelClickListener(private val fragment: AppointmentStep2Fragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.listener?.onStepCancelled()
    }
}
