/*
 * Reports success with an empty result intent to the activity hosting the observer's fragment,
 * then finishes that activity.
 */
package com.daltetix.opd.ui.activity.ui.ui.reschedule

import android.app.Activity
import android.content.Intent

internal class ActivityFinishRunnable(private val dateFragment: RescheduleObserver) : Runnable {
    override fun run() {
        val returnIntent = Intent()
        dateFragment.fragment.requireActivity().setResult(Activity.RESULT_OK, returnIntent)
        dateFragment.fragment.requireActivity().finish()
    }
}
