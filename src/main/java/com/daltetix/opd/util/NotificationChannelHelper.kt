package com.daltetix.opd.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat

/**
 * Notifications on Android 8 and later need a channel: this creates the call channel named by the
 * data (creating it again changes nothing) and returns its id for NotificationCompat.Builder.
 */
object NotificationChannelHelper {

    fun getChannelId(context: Context, data: CommsAppDataProvider.MessagingStyleData): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(data.channelId, "Calls", NotificationManager.IMPORTANCE_HIGH)
            channel.enableVibration(true)
            channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }
        return data.channelId
    }
}
