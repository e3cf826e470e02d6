/*
 * Logs the JSON payload of a socket "init" event; it throws if the payload is missing or is not a
 * JSONObject.
 */
package com.daltetix.opd

import android.util.Log
import io.socket.emitter.Emitter
import org.json.JSONObject

internal object InitListener : Emitter.Listener {
    override fun call(vararg args: Any?) {
        val data = args[0] as JSONObject
        Log.d("🦀init", data.toString())
    }
}
