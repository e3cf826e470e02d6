/*
 * Turns a socket "busy" event into a local CALL_BUSY broadcast, which the resumed BaseActivity
 * shows as a toast; any event arguments are ignored.
 */
package com.daltetix.opd

import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.socket.emitter.Emitter

internal class BusyListener(private val app: OyeHelpApp) : Emitter.Listener {

    override fun call(vararg args: Any?) {



        Log.d("🦀busy", "busy")
        val printIntent = Intent()
        printIntent.action = "com.esuvidha.broadcast.CALL_BUSY"
        LocalBroadcastManager.getInstance(app).sendBroadcast(printIntent)

    }

}
