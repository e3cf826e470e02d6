/*
 * Click handler that calls onFinish on a DirectConsultationFragment's listener, doing nothing when
 * none is set.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import android.view.View

internal class ResetClickListener(private val frag: DirectConsultationFragment):View.OnClickListener{
    override fun onClick(view: View?) {
        frag.listener?.onFinish()
    }

}
