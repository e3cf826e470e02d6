/*
 * Finishes the activity hosting the fragment held as observer.listener.owner.
 */
package com.daltetix.opd.ui.activity.ui

internal class LinkMemberFinishRunnable(private val observer: LinkFamilyMemberObserver) : Runnable {
    override fun run() {
        observer.listener.owner.requireActivity().finish()
    }

}
