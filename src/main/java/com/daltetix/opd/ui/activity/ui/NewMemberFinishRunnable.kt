/*
 * Finishes the activity hosting the observer's fragment when run.
 */
package com.daltetix.opd.ui.activity.ui

internal class NewMemberFinishRunnable(private val owner: NewMemberSuccessObserver) : Runnable {
    override fun run() {
        owner.fragment.requireActivity().finish()
    }
}
