package com.daltetix.opd.ui.activity.ui

internal class FinishActivityRunnable3(private val owner: NewMemberSuccessObserver) : Runnable {
    override fun run() {
        // Closes the whole host activity, not only the fragment.
        owner.fragment.requireActivity().finish()
    }
}
