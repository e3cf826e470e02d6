/*
 * Ends the call when the call-end local broadcast arrives. It sets callEnded, leaves the Jitsi
 * meeting and finishes the screen. Unless picture-in-picture was exited, it then opens
 * FinishConferenceActivity with the peer, the consultation ID and the elapsed time.
 */
package com.daltetix.opd.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Base64
import android.util.Log

class CallEndReceiver(val activity: VideoConferenceScreen) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // onConferenceTerminated reads this flag and skips its own socket and server notification
        // once it is set.
        activity.callEnded = true
        Log.d("🦀VideoConferenceScreen","com.esuvidha.broadcast.CALL_END")
        activity.jitsiView?.leave()
        activity.finish()
        // After picture-in-picture was exited, the overridden finish() has already started the
        // finish screen in a new task.
        if(!activity.exitedPip) {
            // The extra must be Base64 text that decodes to a decimal integer; otherwise toInt
            // throws NumberFormatException.
            val consultationId =
                String(Base64.decode(activity.intent.getStringExtra("CONFERENCE_ID"), 0)).toInt()
            val finishIntent = Intent(activity, FinishConferenceActivity::class.java)
            finishIntent.putExtra("to", activity.intent.getIntExtra("to",-1))
            finishIntent.putExtra("CONSULTATION_ID",consultationId)
            finishIntent.putExtra("duration", System.currentTimeMillis() - activity.startTime)
            activity.startActivity(finishIntent)
        }
    }
}
