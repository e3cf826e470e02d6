package com.daltetix.opd.ui.activity.ui

/**
 * Finishes the owner's activity; requireActivity throws if the fragment is detached.
 */
internal class FinishActivityRunnable2(private val context: LinkFamilyMemberObserver) : Runnable {
    override fun run() {
        context.fragment.owner.requireActivity().finish()
    }

}
