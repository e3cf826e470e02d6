/*
 * Handles a socket "timeout" event the same way EndListener handles "end": it stops playback in
 * NotificationService if the service is running, then broadcasts DECLINED.
 */
package com.daltetix.opd

import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.daltetix.opd.service.NotificationService
import io.socket.emitter.Emitter

internal class TimeoutListener(private val app: OyeHelpApp) : Emitter.Listener {
    override fun call(vararg args: Any?) {

        Log.d("🦀TIMEOUT", "TIMEOUT")

        val mServiceIntent = Intent(app, NotificationService::class.java).apply {
            action = "ACTION_STOP_PLAYBACK"
        }

        // Checking first avoids starting the service only to deliver a stop; on Android O and
        // later it is started as a foreground service.
        if (OyeHelpApp.isNotificationServiceRunning(app)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(app, mServiceIntent)
            } else {
                app.startService(mServiceIntent)
            }
        }

        val printIntent = Intent()
        printIntent.action = "com.esuvidha.broadcast.DECLINED"
        // Sent even when no service was running, so receivers of DECLINED are told either way.
        LocalBroadcastManager.getInstance(app).sendBroadcast(printIntent)
    }
}
