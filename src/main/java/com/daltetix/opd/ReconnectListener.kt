/*
 * On a socket "reconnect" event, sends "init" again with the socket id captured at startup, so
 * init is repeated after each reconnect.
 */
package com.daltetix.opd

import android.util.Log
import io.socket.emitter.Emitter

internal class ReconnectListener(private val app: OyeHelpApp, private val socketIdRef: Int) : Emitter.Listener {

    override fun call(vararg args: Any?) {
        Log.d("🦀reconnect", "reconnect")
        app.socket.emit("init", socketIdRef)
    }

}
