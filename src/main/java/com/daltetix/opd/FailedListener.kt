/*
 * Turns a socket "failed" event into a local CALL_FAILED broadcast, which the resumed BaseActivity
 * shows as a red snackbar; any event arguments are ignored.
 */
package com.daltetix.opd

import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.socket.emitter.Emitter

internal class FailedListener(private val app: OyeHelpApp) : Emitter.Listener {

    override fun call(vararg args: Any?) {
        Log.d("🦀failed", "fauled")
        val printIntent = Intent()
        printIntent.action = "com.esuvidha.broadcast.CALL_FAILED"
        LocalBroadcastManager.getInstance(app).sendBroadcast(printIntent)
    }

}
