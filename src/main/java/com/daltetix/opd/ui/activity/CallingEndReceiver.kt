/*
 * Closes the calling screen on every broadcast it receives. It logs first and ignores the received
 * intent's action and extras.
 */
package com.daltetix.opd.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

internal class CallingEndReceiver(private val activity: CallingActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d("\ud83e\udd80CallingActivity", "com.esuvidha.broadcast.MY_NOTIFICATION")
        activity.finish()
    }
}
