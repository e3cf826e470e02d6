/*
 * Shows an incoming call screen over the lock screen, with the caller name from the launching
 * intent and accept and reject buttons. Accepting stops the ringing service when CALL_TYPE is
 * INCOMING, opens VideoConferenceScreen in a fresh task with the appointment id and the to and
 * from ids, and finishes. Declining only sends ACTION_STOP_PLAYBACK with the same ids to
 * NotificationService and leaves the screen open. While the activity is resumed, a local receiver
 * listens for the DECLINED broadcast.
 */
package com.daltetix.opd.ui.activity

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.daltetix.opd.R
import com.daltetix.opd.service.NotificationService

class IncomingCallActivity : AppCompatActivity() {

    lateinit var callerName: TextView
    lateinit var acceptButton: ImageView
    lateinit var rejectButton: ImageView
    /**
     * Kept in a field so that the object registered in onResume is the same one unregistered in
     * onPause.
     */
    private val callReceiver = IncomingTimeoutReceiver(this)

    /**
     * Route to the private handlers, so that code outside the class can trigger accept or decline.
     */
    companion object {

        fun accept(activity: IncomingCallActivity) {
            activity.openConference()
        }

        fun decline(activity: IncomingCallActivity) {
            activity.stopPlayback()
        }
    }

    private fun openConference() {
        if (intent.getStringExtra("CALL_TYPE") == "INCOMING") {
            Intent(this, NotificationService::class.java).apply {
                action = "ACTION_STOP_PLAYBACK"
                // From Android O the service is started as a foreground service; earlier versions
                // start it plainly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(this@IncomingCallActivity, this)
                } else startService(this)
            }
        }

        Intent(this, VideoConferenceScreen::class.java).apply {
            putExtra("CONFERENCE_ID", intent.getStringExtra("appointment_id"))
            putExtra("ACTION_FROM_MY_APPOINTMENTS", false)
            putExtra("appointment_id", intent.getStringExtra("appointment_id"))
            // The defaults differ here: "to" falls back to -1 and "from" to 0, while stopPlayback
            // uses -1 for both.
            putExtra("to", intent.getIntExtra("to", -1))
            putExtra("from", intent.getIntExtra("from", 0))
            // NEW_TASK with CLEAR_TASK removes the existing task, so the conference screen becomes
            // its root.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("CALL_TYPE", "INCOMING")
            startActivity(this)
        }
        finish()
    }

    private fun stopPlayback() {
        Intent(this, NotificationService::class.java).apply {
            action = "ACTION_STOP_PLAYBACK"
            putExtra("to", intent.getIntExtra("to", -1))
            putExtra("from", intent.getIntExtra("from", -1))
            putExtra("appointment_id", intent.getStringExtra("appointment_id"))
            startService(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Lock-screen handling is set before super.onCreate. From API 27 the activity methods are
        // used and the keyguard is asked to dismiss; older versions use window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            val km = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            km.requestDismissKeyguard(this, null)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }


        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_incoming_call)

        callerName = findViewById(R.id.caller_name)
        acceptButton = findViewById(R.id.accept)
        rejectButton = findViewById(R.id.reject)

        callerName.text = intent.getStringExtra("name")
        acceptButton.setOnClickListener(AcceptCallClickListener(this))
        rejectButton.setOnClickListener(DeclineCallClickListener(this))
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(callReceiver)
    }

    override fun onResume() {
        super.onResume()
        val myFilter = IntentFilter()
        myFilter.addAction("com.esuvidha.broadcast.DECLINED")
        LocalBroadcastManager.getInstance(this).registerReceiver(callReceiver, myFilter)
    }
}
