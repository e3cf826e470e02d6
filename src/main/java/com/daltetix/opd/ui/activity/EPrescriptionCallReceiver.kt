/*
 * Closes the given EPrescriptionWebViewActivity whenever a broadcast it is registered for arrives,
 * logging the event without reading the intent's action or extras.
 */
package com.daltetix.opd.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class EPrescriptionCallReceiver(private val activity: EPrescriptionWebViewActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d("🦀", "EPrescriptionWebViewActivity ACTION_INCOMING_CALL")
        activity.finish()
    }
}
