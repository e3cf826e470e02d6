/*
 * Application entry point that injects the shared socket, binds each socket event to its listener
 * and connects. onCreate must inject first, then register the handlers, then connect. Listeners
 * call back through the companion functions to check NotificationService and to open the video
 * conference screen. A single analytics tracker is created lazily.
 */
package com.daltetix.opd

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.daltetix.opd.di.AppInjector
import com.daltetix.opd.ui.activity.VideoConferenceScreen
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import io.socket.client.Socket
import javax.inject.Inject

class OyeHelpApp : Application(), HasActivityInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Activity>
    @Inject
    lateinit var socket: Socket

    companion object {
        /**
         * Held in the companion, so these are shared across the process; analytics stays null
         * until onCreate runs.
         */
        private var analytics: GoogleAnalytics? = null
        private var tracker: Tracker? = null

        fun isNotificationServiceRunning(app: OyeHelpApp): Boolean {
            return app.checkNotificationServiceRunning()
        }

        fun launchConferenceScreen(app: OyeHelpApp, conferenceId: String, toValue: Int?, fromValue: Int?) {
            app.startConferenceScreen(conferenceId, toValue, fromValue)
        }
    }


    override fun onCreate() {
        super.onCreate()
        // Must come first: socket is lateinit, and reading it before injection throws
        // UninitializedPropertyAccessException.
        AppInjector.init(this)

        socket.on(Socket.EVENT_CONNECT, connectListener)

        registerSocketListeners()

        // Connecting only after all handlers are attached means events are not dispatched before
        // their listener exists.
        socket.connect()


        analytics = GoogleAnalytics.getInstance(this)

    }

    /**
     * Property initializers run at construction, before onCreate, so this is already set when
     * socket.on reads it.
     */
    private val connectListener = EventLogListener

    @Synchronized
    fun getTracker(): Tracker? {
        // Synchronized so that concurrent first calls create only one tracker; analytics!! throws
        // if this is called before onCreate.
        if (tracker == null) {
            tracker = analytics!!.newTracker(R.xml.global_tracker)
        }
        return tracker
    }

    override fun activityInjector(): DispatchingAndroidInjector<Activity> {
        return dispatchingAndroidInjector
    }

    private fun registerSocketListeners() {

        // Read once here. The connection and reconnect listeners keep this value, so an id saved
        // later is not sent until the process restarts.
        val socketIdRef = PreferenceManager.getDefaultSharedPreferences(this).getInt("socket_id",-1)

        socket.on("init", InitListener)
        socket.on("failed", FailedListener(this))
        socket.on("end", EndListener(this))
        socket.on("request", RequestListener(this))
        socket.on("callrequest", CallRequestListener(this))
        socket.on("call", CallListener(this))
        socket.on("callend", CallEndListener(this))
        socket.on("busy", BusyListener(this))
        socket.on("connection", ConnectionListener(this, socketIdRef))
        socket.on("reconnect", ReconnectListener(this, socketIdRef))
        socket.on("userlist", UserListListener(this))
        socket.on("fcmstatus", FcmStatusListener(this))
        socket.on("timeout", TimeoutListener(this))
        // -1 means no id was stored, so init is sent now only for a saved id.
        if (socketIdRef!= -1){
            socket.emit("init", socketIdRef)
        }

    }

    private fun checkNotificationServiceRunning(): Boolean {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            // Matches on the fully qualified class name, so moving or renaming NotificationService
            // means changing this string too.
            if ("com.daltetix.opd.service.NotificationService" == service.service.className) {
                return true
            }
        }
        return false
    }

    private fun startConferenceScreen(conferenceId: String, toValue: Int?, fromValue: Int?) {

        val printIntent = Intent()
        printIntent.action = "com.esuvidha.broadcast.MY_NOTIFICATION"
        LocalBroadcastManager.getInstance(this).sendBroadcast(printIntent)

        val myIntent = Intent(this, VideoConferenceScreen::class.java).apply {
            putExtra("CONFERENCE_ID", conferenceId)
            // CLEAR_TOP finishes activities above an existing VideoConferenceScreen in its task;
            // NEW_TASK is required because this is a non-activity context.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("appointment_id", conferenceId)
            putExtra("to", toValue)
            putExtra("from", fromValue)
            putExtra("CALL_TYPE", "OUTGOING")
            putExtra("ACTION_FROM_MY_APPOINTMENTS", true)

        }

        startActivity(myIntent)
    }
}
