/*
 * Finishes the fragment's activity; requireActivity throws if the fragment is detached.
 */
package com.daltetix.opd.ui.favourite

class FinishActivityRunnable(private val owner: PasswordChangeObserver) : Runnable {
    override fun run() {
        owner.fragment.requireActivity().finish()
    }
}
