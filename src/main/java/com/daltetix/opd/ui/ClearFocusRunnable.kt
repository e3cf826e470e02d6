package com.daltetix.opd.ui

/**
 * Runnable to clear focus from the search view of the reports fragment.
 */
internal class ClearFocusRunnable(val owner: ReportsFragment) : Runnable {
    override fun run() {
        // Reads the owner's binding when run, not when constructed.
        owner.binding.searchView.clearFocus()
    }
}
