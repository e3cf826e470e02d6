/*
 * Runs when a call times out. It sends a timeout event over the calling screen's socket with the
 * call's parties and appointment, then closes that screen.
 */
package com.daltetix.opd.ui.activity

import android.util.Log
import io.reactivex.rxjava3.functions.Action
import org.json.JSONObject

class CallTimeoutTask(private val activity: CallingActivity) : Action {
    override fun run() {
        val data = JSONObject()
        // Missing to or from extras are sent as -1. With a null socketManager nothing is emitted,
        // but the screen still finishes.
        data.put("to",activity.intent.getIntExtra("to",-1))
        data.put("from",activity.intent.getIntExtra("from",-1))
        data.put("appointment_id",activity.intent.getStringExtra("appointment_id"))
        activity.socketManager?.emit("timeout", data)
        Log.d("\ud83e\udd80CallingActivity", "TIMEOUT")
        activity.finish()
    }
}
