/*
 * On a socket "connection" event, sends "init" with the socket id read at app startup, which is -1
 * when none was stored.
 */
package com.daltetix.opd

import android.util.Log
import io.socket.emitter.Emitter

internal class ConnectionListener(private val app: OyeHelpApp, private val socketIdRef: Int) : Emitter.Listener {

    override fun call(vararg args: Any?) {
        Log.d("🦀connection", "connection")
        app.socket.emit("init", socketIdRef)
    }

}
