/*
 * Ends the call on click. It emits an end event carrying to, from and appointment_id from the
 * calling screen's intent, then finishes that screen.
 */
package com.daltetix.opd.ui.activity

import android.util.Log
import android.view.View
import org.json.JSONObject

internal class EndCallClickListener(private val activity: CallingActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val data = JSONObject()
        // Missing numeric extras become -1. Without a socketManager the event is skipped, but the
        // screen still closes.
        data.put("to",activity.intent.getIntExtra("to",-1))
        data.put("from",activity.intent.getIntExtra("from",-1))
        data.put("appointment_id",activity.intent.getStringExtra("appointment_id"))
        Log.d("\ud83e\udd80CallingActivity", "ending call:$data")
        activity.socketManager?.emit("end", data)
        activity.finish()
    }
}
