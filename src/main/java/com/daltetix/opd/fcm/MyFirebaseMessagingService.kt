/*
 * Turns incoming Firebase Cloud Messaging messages into local alerts. The data payload is acted on
 * only when a non-empty value is stored under Constants.tokenKey in the default shared
 * preferences. Appointment pages produce a notification that opens AppointmentDetailsActivity. A
 * "body" JSON is forwarded to NotificationService to ring, but only when the send time it carries
 * is less than a minute old. Whatever the branch, the notification body is logged last unless an
 * appointment branch has already returned.
 */
package com.daltetix.opd.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.preference.PreferenceManager
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.daltetix.opd.R
import com.daltetix.opd.service.NotificationService
import com.daltetix.opd.ui.activity.ui.AppointmentDetailsActivity
import com.daltetix.opd.util.Constants
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class MyFirebaseMessagingService : FirebaseMessagingService()  {


    private fun sendRegistrationTokenToServer(token: String?) {
        Log.d(TAG, "sendRegistrationTokenToServer($token)")
    }


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.from)

        val sp = PreferenceManager.getDefaultSharedPreferences(this)

        val token = sp.getString(Constants.tokenKey, "")

        // With no stored token the whole data payload is ignored, and only the notification body
        // is logged below.
        if (!token.isNullOrEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)

            // The appointment check runs first and returns, so a message carrying both "page" and
            // "body" never reaches the call path.
            if (remoteMessage.data.containsKey("page") && ((remoteMessage.data["page"] == "doctorappointments") || (remoteMessage.data["page"] == "patientappointments"))) {
                showAppointmentNotification(remoteMessage.notification?.body, remoteMessage.notification?.title, remoteMessage.data["appointmentid"])
                return
            }
            if (remoteMessage.data.containsKey("body")) {
                // "body" must be JSON with a numeric "time". A missing or malformed value makes
                // JSONObject or getLong throw JSONException.
                val jo = JSONObject(remoteMessage.data["body"])
                val time = jo.getLong("time")
                Log.d(TAG,"time:{$time}")
                // "time" is treated as epoch seconds and diff is in milliseconds. For example,
                // time 1000 with a clock of 1045000 ms gives diff 45000 ms, which is 45 s and
                // rings. A time ahead of the local clock gives a negative diff, which also passes.
                val diff = System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(time)

                Log.d(TAG,"timediff:{${TimeUnit.MILLISECONDS.toSeconds(diff)}}")

                // Only ring for call requests sent within the last minute
                if (TimeUnit.MILLISECONDS.toSeconds(diff) < 60) {
                    val intent = Intent(this,
                        NotificationService::class.java)

                    intent.action = NotificationService.ACTION_START_PLAYBACK
                    // The raw JSON string is passed on unparsed, and NotificationService parses it
                    // again.
                    intent.putExtra("CALL_REQ_JSON", remoteMessage.data["body"])

                    // A service started with startForegroundService must call startForeground
                    // promptly, and NotificationService does that in onCreate.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ContextCompat.startForegroundService(this, intent)
                    }
                    else {
                        startService(intent)
                    }

                }
            }
        }



        remoteMessage.notification?.let {
            Log.d(TAG, "Message Notification Body: ${it.body}")
        }
    }




    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")

        sendRegistrationTokenToServer(token)
    }


    /**
     * Builds a tap-to-open notification for an appointment. A null appointmentId becomes the
     * string "null" through Kotlin's nullable toString.
     */
    private fun showAppointmentNotification(body: String?, title: String?, appointmentId: String?) {
        val intent = Intent(this, AppointmentDetailsActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

        val sp = PreferenceManager.getDefaultSharedPreferences(this)
        // The role defaults to 0 when none is stored.
        val roleType = sp.getInt(Constants.roleTypeKey, 0)

        intent.putExtra("APPOINTMENT_ID", appointmentId.toString())
        intent.putExtra("ROLE_TYPE", roleType)


            // Request code 0 with FLAG_UPDATE_CURRENT means each new appointment notification
            // overwrites the extras of the previous pending intent. FLAG_ONE_SHOT lets it fire
            // only once.
            val pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)

            val channelId = getString(R.string.default_notification_channel_id)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(title)
                    .setOngoing(true)
            .setContentText(body)
                    .setPriority(1)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent)

            val notificationManager = getSystemService(android.content.Context.NOTIFICATION_SERVICE) as NotificationManager

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Calling createCallNotification again with an existing id does not add a second
                // channel.
                val channel = NotificationChannel(channelId,
                        "Channel human readable title",
                        NotificationManager.IMPORTANCE_DEFAULT)
                notificationManager.createNotificationChannel(channel)
            }

        // The fixed id 0 makes each appointment notification replace the one before it.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())

    }

    companion object {

        private val TAG = "MyFirebaseMsgService"
    }
}
