/*
 * Clears focus from the fragment's search view whenever it is run.
 */
package com.daltetix.opd.ui.activity.ui.ui.myappointments

internal class FocusClearRunnable(
    private val fragment: MyAppointmentsFragment,
) : Runnable {

    override fun run() {
        fragment.binding.searchView.clearFocus()
    }
}
