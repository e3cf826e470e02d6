package com.daltetix.opd.ui.activity.ui

class FinishActivityRunnable4(private val observer: ProfileUpdateObserver2) : Runnable {
    /**
     * This runs after a delay, so the fragment must still be attached or requireActivity throws.
     */
    override fun run() {
        observer.fragment.requireActivity().finish()
    }
}
