/*
 * Click handler that tells the step-four fragment's callback to move on, when attached.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import android.view.View

internal class NextClickListener(private val frag:AppointmentStep4Fragment):View.OnClickListener{
    override fun onClick(view: View?) {
        frag.listener?.onNextClicked()
    }

}
