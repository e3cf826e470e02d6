/*
 * Runs as a foreground service that rings for an incoming call and later ends it. onCreate injects
 * the socket and media player, then goes foreground with a bare notification so the
 * startForegroundService contract is met before onStartCommand runs. A start intent carrying
 * CALL_REQ_JSON is parsed into a SocketRequest. That request drives a call notification under the
 * same id, which replaces the bare one, and the player starts. The notification's Decline action
 * sends ACTION_STOP_PLAYBACK back here, which emits "end" on the socket and stops the service.
 * onDestroy then stops and releases the player.
 */
package com.daltetix.opd.service

import android.app.ActivityManager
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.daltetix.opd.OyeHelpApp
import com.daltetix.opd.R
import com.daltetix.opd.api.model.SocketRequest
import com.daltetix.opd.di.DaggerAppComponent
import com.daltetix.opd.ui.activity.HomeActivity
import com.daltetix.opd.ui.activity.IncomingCallActivity
import com.daltetix.opd.util.CommsAppDataProvider
import com.daltetix.opd.util.NotificationBuilderHelper
import com.daltetix.opd.util.NotificationChannelHelper
import io.socket.client.Socket
import org.json.JSONObject
import javax.inject.Inject

class NotificationService : Service() {

    /**
     * Injected only in onCreate when the application is OyeHelpApp. Otherwise any access throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var socket: Socket


    /**
     * Started on the ring path and stopped and released in onDestroy.
     */
    @Inject
    lateinit var mp: MediaPlayer

    /**
     * onCreate and onStartCommand both pass this id to startForeground, so the call notification
     * updates the placeholder instead of adding a second one.
     */
    private val notificationId = 888123

    /**
     * Assembles the ringing notification. Tapping it or pressing Accept opens HomeActivity as an
     * incoming call. A full-screen intent shows IncomingCallActivity. Decline and dismissal route
     * back to this service.
     */
    private fun createCallNotification(request: SocketRequest): Notification {
        Log.d("App", "generateMessagingStyleNotification()"+Gson().toJson(request))
        val messagingStyleCommsAppData = CommsAppDataProvider.getMessagingStyleData(applicationContext)
        val id = NotificationChannelHelper.getChannelId(applicationContext, messagingStyleCommsAppData)
        val contentTitle = this.getString(R.string.app_name)
        val callStyle = NotificationCompat.BigTextStyle()
        callStyle.bigText("Call from ${request.fromname}")
        callStyle.setBigContentTitle(contentTitle)
        callStyle.setSummaryText("")


        val intent = Intent(applicationContext, HomeActivity::class.java)
        // "to" and "from" are swapped relative to the request, so the callee's reply is addressed
        // to the caller.
        intent.putExtra("CONFERENCE_ID",request.appointment_id.toString())
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("ACTION_FROM_MY_APPOINTMENTS",false)
        intent.putExtra("appointment_id",request.appointment_id)
        intent.putExtra("to",request.from)
        intent.putExtra("from",request.to)
        intent.putExtra("CALL_TYPE","INCOMING")

        val stackBuilder = TaskStackBuilder.create(applicationContext)
        stackBuilder.addParentStack(HomeActivity::class.java)
        stackBuilder.addNextIntent(intent)

        // This uses request code 0 like incommingActIntent, but the two intents target different
        // activities. They therefore stay separate pending intents.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        // The ring tone is the raw resource alert_call_tune in this package.
        val uri = Uri.parse("android.resource://$packageName/raw/alert_call_tune")

        // Create notification
        val notificationBuilder = NotificationCompat.Builder(applicationContext, id)
        notificationBuilder.setAutoCancel(true)
        NotificationBuilderHelper.applyDefaults(notificationBuilder)

        val declineIntent = Intent(this,
            NotificationService::class.java)


        // This action leads to the stop branch of onStartCommand. "to" and "from" are Int extras
        // read with getIntExtra, and appointment_id is a String read with getStringExtra.
        declineIntent.action = NotificationService.ACTION_STOP_PLAYBACK
        declineIntent.putExtra("to",request.from)
        declineIntent.putExtra("from",request.to)
        declineIntent.putExtra("appointment_id",request.appointment_id)

        val inj = Intent(this, IncomingCallActivity::class.java)
        inj.putExtra("appointment_id",request.appointment_id)
        inj.putExtra("name",request.fromname)
        inj.putExtra("CONFERENCE_ID",request.appointment_id.toString())
        inj.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        inj.putExtra("ACTION_FROM_MY_APPOINTMENTS",false)
        inj.putExtra("appointment_id",request.appointment_id)
        inj.putExtra("to",request.from)
        inj.putExtra("from",request.to)
        inj.putExtra("CALL_TYPE","INCOMING")


       val incommingActIntent = PendingIntent.getActivity(
            applicationContext, 0, inj,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val dPi = PendingIntent.getService(this, 0,declineIntent,
            PendingIntent.FLAG_UPDATE_CURRENT)

        val aPi = pendingIntent
        notificationBuilder.setStyle(callStyle)
        // The pattern alternates wait and vibrate durations in milliseconds: wait 1 s, vibrate 1
        // s, wait 1 s, and so on.
        notificationBuilder.setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))
        notificationBuilder.setContentTitle(
            getString(R.string.app_name)
        )
        notificationBuilder.setOngoing(true)
        notificationBuilder.setContentText("Call from ${request.fromname}")
        notificationBuilder.setSmallIcon(R.drawable.ic_notification)
        // The red light blinks 3000 ms on and 3000 ms off.
        notificationBuilder.setLights(Color.RED, 3000, 3000)
        notificationBuilder.setSound(uri)
        notificationBuilder.setPriority(1)
        notificationBuilder.setCategory( "call")
        notificationBuilder.setContentIntent(aPi)
        notificationBuilder.setColor(
            ContextCompat.getColor(
                applicationContext,
                R.color.colorPrimary
            )
        )

        // The second argument marks the notification as high priority, so it can launch
        // IncomingCallActivity directly.
        notificationBuilder.setFullScreenIntent(incommingActIntent,true)

        // Accept reuses the content intent, so it behaves exactly like tapping the notification.
        notificationBuilder.addAction(R.drawable.ic_check_circle_black_24dp,"Accept",aPi)
        notificationBuilder.addAction(R.drawable.ic_cancel_black_24dp,"Decline", dPi)


        notificationBuilder.setSubText(messagingStyleCommsAppData.conversationTitle)

        for (name in messagingStyleCommsAppData.participants) {
            notificationBuilder.addPerson(name.uri)
        }

       val notification = notificationBuilder.build()
        notificationBuilder.setDeleteIntent(dPi)
        return notification
    }

    override fun onCreate() {
        super.onCreate()

        // Dependency injection runs only for OyeHelpApp; both lateinit fields depend on it.
        if (applicationContext is OyeHelpApp) {
            val buildCompannent = DaggerAppComponent.builder()
            buildCompannent.setApplication(applicationContext as OyeHelpApp)
            buildCompannent.build().inject(this)
        }
        val messagingStyleData = CommsAppDataProvider.getMessagingStyleData(applicationContext)
        val id = NotificationChannelHelper.getChannelId(applicationContext, messagingStyleData)
        val notificationBuilder = NotificationCompat.Builder(applicationContext, id)

        // An empty builder is enough to go foreground immediately, before any call data is parsed.
        startForeground(notificationId, notificationBuilder.build())
    }

    override fun onDestroy() {

        mp.stop()
        mp.release()

        Log.d("🦀NotificationService", "onDestroy(")
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * START_REDELIVER_INTENT makes the system restart the service after it is killed and deliver
     * the last intent again. On the ring path this rebuilds the same call from the same JSON.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(TAG, "onStartCommand:" + intent?.action)


        if (intent != null && intent.action == ACTION_STOP_PLAYBACK) {

            // Both extras are required to emit "end". Missing ints would be sent as -1.
            if (intent.hasExtra("to") && intent.hasExtra("from")) {


                val endjobj = JSONObject()
                endjobj.put("to",intent.getIntExtra("to",-1))
                endjobj.put("appointment_id",intent.getStringExtra("appointment_id"));
                endjobj.put("from",intent.getIntExtra("from",-1))

                Log.d("🦀NotificationService", "ending call:$endjobj")
                socket.connect()
                socket.emit("end", endjobj)

            }


            // The service stops only when ActivityManager lists this class among the running
            // services.
            if (isServiceRunning()) {
                stopForeground(true)
                stopSelf()
            }

        } else {
            // Any intent other than a stop, including a start, takes this branch. CALL_REQ_JSON
            // must hold from, to, appointment_id, fromname and toname, or the JSONObject getters
            // throw JSONException.
            val callReqJson = intent?.getStringExtra("CALL_REQ_JSON")
            // Create notification
            val obj: JSONObject = JSONObject(callReqJson)

            // "from" is read untyped and then parsed, so both 42 and "42" yield 42.
            val from = obj.get("from")
            val to = obj.getInt("to")
            val apId = obj.getString("appointment_id")
            val fromint = Integer.parseInt(from.toString())
            val fromname = obj.getString("fromname")
            val toname = obj.getString("toname")
            val request = SocketRequest(to,apId,fromint,fromname,toname)

            startForeground(notificationId, createCallNotification(request))
            mp.start()
        }
        return START_REDELIVER_INTENT
    }

    /**
     * Scans every running service that ActivityManager reports and matches on this class's fully
     * qualified name.
     */
    private fun isServiceRunning(): Boolean {
        val manager =
            getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (NotificationService::class.java.name == service.service.className) {
                return true
            }
        }
        return false
    }

    companion object {

        val TAG = NotificationService::class.java.simpleName


        /**
         * These values are the intent actions that onStartCommand branches on; only STOP is
         * compared directly.
         */
        const val ACTION_START_PLAYBACK = "ACTION_START_PLAYBACK"
        const val ACTION_STOP_PLAYBACK = "ACTION_STOP_PLAYBACK"

    }


}
