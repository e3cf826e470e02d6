/*
 * Closes the incoming-call screen on every broadcast it is registered for. It logs first and
 * ignores the contents of the received intent.
 */
package com.daltetix.opd.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

internal class IncomingTimeoutReceiver(private val activity: IncomingCallActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d("\ud83e\udd80IncomingCallActivity", "com.esuvidha.broadcast.TTIMEOUT")
        activity.finish()
    }
}
