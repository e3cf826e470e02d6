/*
 * Hands the fragment's collected symptoms to its listener on click, and does nothing while no
 * listener is set.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import android.view.View

internal class SubmitClickListener(private val fragment: AppointmentStep1Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.listener?.onSymptomsSelected(fragment.allSymptoms)
    }
}
