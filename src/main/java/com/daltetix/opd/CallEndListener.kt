/*
 * Relays a socket "callend" event as a local CALL_END broadcast after logging its payload.
 */
package com.daltetix.opd

import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.socket.emitter.Emitter
import org.json.JSONObject

internal class CallEndListener(private val app: OyeHelpApp) : Emitter.Listener {

    override fun call(vararg args: Any?) {

        // Throws if the event has no argument or the first one is not a JSONObject, and then no
        // broadcast is sent.
        val data = args[0] as JSONObject
        Log.d("🦀callend", data.toString())

        val printIntent = Intent()
        printIntent.action = "com.esuvidha.broadcast.CALL_END"
        LocalBroadcastManager.getInstance(app).sendBroadcast(printIntent)

    }

}
