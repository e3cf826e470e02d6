/*
 * Finishes the activity hosting the update observer's fragment. FamilyMemberUpdateObserver posts
 * it one second after a successful update.
 */
package com.daltetix.opd.ui.activity.ui

class ProfileUpdateFinishRunnable(private val observer: FamilyMemberUpdateObserver) : Runnable {
    override fun run() {
        observer.fragment.requireActivity().finish()
    }
}
