/*
 * Closes the activity held by the given NewPasswordCallback when run.
 */
package com.daltetix.opd.ui.activity

internal class FinishActivityRunnable(private val host: NewPasswordCallback) : Runnable {
    override fun run() {
        host.activity.finish()
    }
}
