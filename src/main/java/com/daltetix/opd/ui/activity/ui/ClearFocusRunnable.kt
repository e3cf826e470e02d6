package com.daltetix.opd.ui.activity.ui

/**
 * Clears the focus of the doctor list's view.
 */
class ClearFocusRunnable(private val fragment: DoctorListFragment) : Runnable {
    /**
     * Focus is cleared on whatever view getFocusView returns when this runs.
     */
    override fun run() {
        fragment.getFocusView().clearFocus()
    }
}
