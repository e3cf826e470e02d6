/*
 * A Runnable that asks the splash activity to request permissions when it runs.
 */
package com.daltetix.opd.ui.activity

class NavigateRunnable(private val activity: SplashActivity) : Runnable {

    override fun run() {
        activity.requestPermissions()
    }
}
