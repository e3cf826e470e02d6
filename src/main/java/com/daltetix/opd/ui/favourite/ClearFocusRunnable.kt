/*
 * Runnable that, when run, clears focus from the search view in the given
 * InformationCenterFragment's binding.
 */
package com.daltetix.opd.ui.favourite

class ClearFocusRunnable internal constructor(private val informationCenterFragment: InformationCenterFragment) :
    Runnable {

    override fun run() {
        this.informationCenterFragment.binding.searchView.clearFocus()
    }
}
