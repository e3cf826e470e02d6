package com.daltetix.opd.ui.activity.ui

/**
 * Finishes the owner's activity; requireActivity throws if the fragment is detached.
 */
internal class LinkMemberFinishRunnable(private val context: LinkFamilyMemberObserver) : Runnable {
    override fun run() {
        context.fragment.owner.requireActivity().finish()
    }

}
