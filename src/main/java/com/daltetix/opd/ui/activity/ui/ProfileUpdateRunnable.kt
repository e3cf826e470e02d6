/*
 * Delayed task that logs out the screen held by its callback.
 */
package com.daltetix.opd.ui.activity.ui

internal class ProfileUpdateRunnable(private val callback: ProfileStatusCallback) : Runnable {
    override fun run() {
        PatientProfileEditScreen.logout(callback.screen)
    }
}
