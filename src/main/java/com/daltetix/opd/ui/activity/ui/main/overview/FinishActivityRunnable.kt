/*
 * Closes the fragment's activity when run; if the fragment is detached, activity is null and
 * nothing happens.
 */
package com.daltetix.opd.ui.activity.ui.main.overview

import java.lang.Runnable

internal class FinishActivityRunnable(internal val dismissListener: DismissFinishListener) :
    Runnable {
    override fun run() {
        val activity = dismissListener.fragment.activity
        if (activity != null) {
            activity.finish()
        }
    }
}
