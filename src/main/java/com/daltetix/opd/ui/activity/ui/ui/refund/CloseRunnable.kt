/*
 * Calls the fragment listener's action, if any, when run.
 */
package com.daltetix.opd.ui.activity.ui.ui.refund

internal class CloseRunnable(private val observer: RefundStatusObserver) : Runnable {
    override fun run() {
        observer.fragment.listener?.onFragmentAction()
    }

}
