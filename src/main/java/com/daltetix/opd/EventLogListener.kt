/*
 * Logs the arguments of the socket events it is attached to; the app attaches it to connect.
 */
package com.daltetix.opd

import android.util.Log
import io.socket.emitter.Emitter

internal object EventLogListener : Emitter.Listener {
    override fun call(vararg args: Any?) {
        Log.d("🦀", args.toString())
    }
}
