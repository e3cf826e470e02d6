/*
 * Finishes the host activity of the observer's fragment; requireActivity throws if the fragment is
 * detached when this runs.
 */
package com.daltetix.opd.ui.activity.ui

class FinishActivityRunnable(private val observer: ProfileUpdateObserver) : Runnable {
    override fun run() {
        observer.fragment.requireActivity().finish()
    }
}
