/*
 * On a socket "end" event, tells NotificationService to stop playback and then broadcasts DECLINED
 * locally.
 */
package com.daltetix.opd

import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.daltetix.opd.service.NotificationService
import io.socket.emitter.Emitter

internal class EndListener(private val app: OyeHelpApp) : Emitter.Listener {

    override fun call(vararg args: Any?) {



        Log.d("🦀end", "end")
        val mServiceIntent = Intent(app, NotificationService::class.java).apply {
            action = "ACTION_STOP_PLAYBACK"
        }

        // Only a running service is sent the stop, so no new service is created just to receive
        // it. On Android O and later startForegroundService is used, because plain startService
        // from the background can be refused.
        if (OyeHelpApp.isNotificationServiceRunning(app)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(app, mServiceIntent)
            } else {
                app.startService(mServiceIntent)
            }
        }
        val printIntent = Intent()
        printIntent.action = "com.esuvidha.broadcast.DECLINED"
        // Sent whether or not the service was running.
        LocalBroadcastManager.getInstance(app).sendBroadcast(printIntent)

    }
}
