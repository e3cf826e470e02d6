/*
 * Delayed step of CompletionCallback: calls the fragment listener's onAction if a listener is set.
 */
package com.daltetix.opd.ui.activity.ui.main.overview

internal class DelayedCompletionRunnable(internal val source: CompletionCallback) : Runnable {
    override fun run() {
        val listener = source.owner.owner.listener
        if (listener != null) {
            listener.onAction()
        }
    }
}
