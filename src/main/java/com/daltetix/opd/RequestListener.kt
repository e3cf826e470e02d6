/*
 * On a socket "request" event, starts NotificationService with ACTION_START_PLAYBACK and the raw
 * payload stored under CALL_REQ_JSON.
 */
package com.daltetix.opd

import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import com.daltetix.opd.service.NotificationService
import io.socket.emitter.Emitter
import org.json.JSONObject

internal class RequestListener(private val app: OyeHelpApp) : Emitter.Listener {

    override fun call(vararg args: Any?) {



        val data = args[0] as JSONObject
        Log.d("🦀request", data.toString())
        val mServiceIntent = Intent(app, NotificationService::class.java).apply {
            action = "ACTION_START_PLAYBACK"
            putExtra("CALL_REQ_JSON", data.toString())
        }

        // From Android O on, the service must call startForeground shortly after this or the
        // system stops it; older versions use plain startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(app, mServiceIntent)
        } else {
            app.startService(mServiceIntent)

        }



    }

}
