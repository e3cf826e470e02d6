/*
 * Hosts a Jitsi video consultation. onCreate wakes the device over the lock screen, announces the
 * incoming call by local broadcast and registers CallEndReceiver. It then joins the room named by
 * the CONFERENCE_ID extra and starts and activates the consultation through ConsultationViewModel,
 * whose live data drive a snackbar and a counter overlay. The call ends either through the end
 * broadcast or through onConferenceTerminated. Both lead to FinishConferenceActivity with the peer
 * ID, the decoded consultation ID and the milliseconds since startTime. Once picture-in-picture
 * has been exited, that hand-off moves into the overridden finish(), which restarts the task on
 * the finish screen.
 */
package com.daltetix.opd.ui.activity

import android.app.KeyguardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Base64
import android.util.Log
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.facebook.react.modules.core.PermissionListener
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Account
import com.daltetix.opd.factory.ConsultationViewModel
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import org.jitsi.meet.sdk.JitsiMeetActivityDelegate
import org.jitsi.meet.sdk.JitsiMeetActivityInterface
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions
import org.jitsi.meet.sdk.JitsiMeetUserInfo
import org.jitsi.meet.sdk.JitsiMeetView
import org.jitsi.meet.sdk.JitsiMeetViewListener
import org.json.JSONObject

class VideoConferenceScreen : BaseActivity(), JitsiMeetActivityInterface, JitsiMeetViewListener {
    /**
     * Created in onCreate and cleared in onDestroy; CallEndReceiver uses a safe call on it, so a
     * late broadcast is tolerated.
     */
    internal var jitsiView: JitsiMeetView? = null
    /**
     * Wall-clock milliseconds taken in onCreate. Every duration is now minus this value; a start
     * at 1,000,000 and an end at 1,180,000 gives 180,000 ms.
     */
    internal var startTime: Long = 0
    /**
     * Set by CallEndReceiver so that onConferenceTerminated does not send a second callend or
     * finishConsultation.
     */
    internal var callEnded = false
    /**
     * Set to true whenever picture-in-picture mode turns off, and never cleared here. It moves the
     * finish-screen start from the callers into finish().
     */
    internal var exitedPip = false
    /**
     * The overlay text view built in onCreate and placed at (100, 200) over the call; internal, so
     * code in this package can update it.
     */
    internal lateinit var textViewCounter: TextView


    /**
     * Must be injected before onCreate builds callingViewModel with it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * A single instance, so onDestroy can unregister the same object that onCreate registered.
     */
    private val callEndReceiver = CallEndReceiver(this)
    private lateinit var callingViewModel: ConsultationViewModel

    /**
     * After a picture-in-picture exit, callers skip starting FinishConferenceActivity and rely on
     * this override to do it, so both branches must be kept together.
     */
    override fun finish() {
        if (exitedPip) {
            // After leaving picture-in-picture, restart the task on the finish screen
            finishAndRemoveTask()
            // makeRestartActivityTask clears any existing task for the component and starts it as
            // the root of a new task.
            val intent = Intent.makeRestartActivityTask(
                ComponentName(
                    this, FinishConferenceActivity::class.java
                )
            )
            val consultationId = String(
                android.util.Base64.decode(getIntent().getStringExtra("CONFERENCE_ID"), 0)
            ).toInt()
            intent.putExtra("to", getIntent().getIntExtra("to", -1))
            intent.putExtra("CONSULTATION_ID", consultationId)
            intent.putExtra("duration", System.currentTimeMillis() - startTime)
            startActivity(intent)
        } else {
            super.finish()
        }
    }

    /**
     * The Jitsi delegate gets the result before the base class does.
     */
    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        JitsiMeetActivityDelegate.onActivityResult(
            this, requestCode, resultCode, data
        )
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * super is not called, so back handling belongs entirely to the Jitsi delegate.
     */
    override fun onBackPressed() {
        JitsiMeetActivityDelegate.onBackPressed()
    }

    /**
     * Order matters: disposables are cleared first, then the peer and server are notified unless
     * the broadcast already ended the call, then the finish screen is shown and the activity
     * finished.
     */
    override fun onConferenceTerminated(data: Map<String, Any>?) {
        Log.d("🦀VideoConferenceScreen", "onConferenceTerminated()")
        callingViewModel.clearDisposables()
        // The socket message carries the CONFERENCE_ID extra still encoded, while
        // finishConsultation gets the decoded ID and the duration as a millisecond string. Both
        // results are discarded through the shared no-op consumers.
        if (!callEnded) {
            val callEnd = JSONObject()
            callEnd.put("to", intent.getIntExtra("to", -1))
            callEnd.put("appointment_id", intent.getStringExtra("CONFERENCE_ID"))
            callEnd.put("from", intent.getIntExtra("from", 0))
            this@VideoConferenceScreen.socketManager.emit("callend", callEnd)

            Log.d("🦀VideoConferenceScreen", callEnd.toString())
            oyeHelpService.finishConsultation(
                String(
                    android.util.Base64.decode(getIntent().getStringExtra("CONFERENCE_ID"), 0)
                ),
                (System.currentTimeMillis() - startTime).toString()
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                EmptyRunnable.instance, IgnoreConferenceErrorConsumer.instance
            )
        }
        val consultationId = String(
            android.util.Base64.decode(getIntent().getStringExtra("CONFERENCE_ID"), 0)
        ).toInt()
        val intent = Intent(this@VideoConferenceScreen, FinishConferenceActivity::class.java)
        intent.putExtra("to", getIntent().getIntExtra("to", -1))
        intent.putExtra("duration", System.currentTimeMillis() - startTime)
        intent.putExtra("CONSULTATION_ID", consultationId)
        // CLEAR_TOP removes activities above an existing FinishConferenceActivity instead of
        // stacking a new one on top.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        // FLAG_ACTIVITY_NEW_TASK is added alongside the flags added just above.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // After a picture-in-picture exit, the finish() call below starts the finish screen
        // itself.
        if (!exitedPip) {
            startActivity(intent)
        }
        // This runs the overridden finish(). After picture-in-picture was left, that override
        // starts its own FinishConferenceActivity task instead.
        finish()
    }

    override fun onConferenceJoined(data: Map<String, Any>?) {

    }

    override fun onConferenceWillJoin(data: Map<String, Any>?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // API 27 and later use the activity methods and ask the keyguard to dismiss itself without
        // a callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            val keyguardManager =
                getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            keyguardManager.requestDismissKeyguard(this, null)
        } else {
            // Older devices: show over the lock screen through window flags
            window.addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
            )
        }

        super.onCreate(savedInstanceState)
        // The incoming-call notice is a local broadcast, so it reaches only receivers registered
        // in this app process.
        val syncIntent = Intent()
        syncIntent.action = "ACTION_INCOMING_CALL"
        LocalBroadcastManager.getInstance(this).sendBroadcast(syncIntent)
        val callEndIntentFilter = IntentFilter()
        callEndIntentFilter.addAction("com.esuvidha.broadcast.CALL_END")
        // Registered here and unregistered in onDestroy, which makes the end-call broadcast work
        // only while this screen exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(callEndReceiver, callEndIntentFilter)

        setContentView(R.layout.video_conference_screen)
        startTime = System.currentTimeMillis()
        callingViewModel = ViewModelProviders.of(this, viewModelFactory)[ConsultationViewModel::class.java]
        // The account may be null. String concatenation then turns the display name into "null
        // null".
        val account = ErrorMessageParser<Account>().getAccount(this)
        val container = findViewById<FrameLayout>(R.id.container_jitsi)
        jitsiView = JitsiMeetView(this)
        jitsiView?.listener = this

        val userInfo = JitsiMeetUserInfo()
        userInfo.displayName = "" + account?.user?.firstName + " " + account?.user?.last_name
        // The "call" event is sent only when the extra is present and false. A missing extra or
        // true sends nothing. This message uses the appointment_id extra, not CONFERENCE_ID.
        if (intent.hasExtra("ACTION_FROM_MY_APPOINTMENTS") && !intent.getBooleanExtra("ACTION_FROM_MY_APPOINTMENTS", false)) {
            val callEnd = JSONObject()
            callEnd.put("to", intent.getIntExtra("to", -1))
            callEnd.put("appointment_id", intent.getStringExtra("appointment_id"))
            callEnd.put("from", intent.getIntExtra("from", 0))
            this@VideoConferenceScreen.socketManager.emit("call", callEnd)
        }

        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        // With no stored token, an empty string is passed to Jitsi.
        val token = preferences.getString(Constants.Keys.tokenKey, "")
        // A missing extra throws at !!. Only the '=' padding is removed for the room name, so
        // "abc=" becomes "abc".
        val conferenceId = intent.getStringExtra("CONFERENCE_ID")!!.replace("=","")
        Log.d("🦀", "ConferenceId:$conferenceId")

        // Invites and call integration are turned off, and picture-in-picture is turned on;
        // leaving picture-in-picture is what sets exitedPip.
        val options = JitsiMeetConferenceOptions.Builder()
            .setUserInfo(userInfo)
            .setRoom("https://call.example/${conferenceId}")
            .setToken(token)
            .setWelcomePageEnabled(true)
            .setFeatureFlag("invite.enabled", false)
            .setFeatureFlag("call-integration.enabled", false)
            .setFeatureFlag("pip.enabled", true)
            .build()

        // The meeting is joined first, and the view is then added to the container.
        jitsiView!!.join(options)
        container.addView(jitsiView)

        // -2 is WRAP_CONTENT. The counter is added after the Jitsi view, so it draws above the
        // call.
        textViewCounter = TextView(this)
        textViewCounter.layoutParams = ViewGroup.LayoutParams(-2, -2)
        textViewCounter.setTextColor(resources.getColor(R.color.white))
        textViewCounter.setBackgroundColor(resources.getColor(R.color.black))
        textViewCounter.x = 100F
        textViewCounter.y = 200F



        container.addView(textViewCounter)
        // Both view-model calls get the fully decoded ID; Base64 flag 0 is DEFAULT decoding.
        callingViewModel.startConsultation(
            String(
                Base64.decode(
                    intent.getStringExtra("CONFERENCE_ID"),
                    0
                )
            )
        )
        callingViewModel.activateConsultation(
            String(
                Base64.decode(
                    intent.getStringExtra("CONFERENCE_ID"),
                    0
                )
            )
        )
        // Both observers are tied to this activity's lifecycle and stop receiving updates once it
        // is destroyed.
        callingViewModel.callStatusLive.observe(this, ResourceStatusObserver(this))
        callingViewModel.countdownLive.observe(this, ConferenceTextObserver(this))
    }

    /**
     * The Jitsi view is disposed and the receiver unregistered before the delegate hears that the
     * host was destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        jitsiView!!.dispose()
        callingViewModel.clearDisposables()
        jitsiView = null
        LocalBroadcastManager.getInstance(this).unregisterReceiver(callEndReceiver)
        JitsiMeetActivityDelegate.onHostDestroy(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        JitsiMeetActivityDelegate.onNewIntent(intent)
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean, newConfig: Configuration?
    ) {
        Log.d("🦀VideoConferenceScreen", isInPictureInPictureMode.toString())
        // Every change out of picture-in-picture mode sets the flag, whether the user expanded the
        // window or closed it.
        if (!isInPictureInPictureMode) {
            exitedPip = true
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    }

    /**
     * Results go only to the Jitsi delegate; super is not called.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        JitsiMeetActivityDelegate.onRequestPermissionsResult(
            requestCode, permissions, grantResults
        )
    }

    override fun onResume() {
        super.onResume()
        JitsiMeetActivityDelegate.onHostResume(this)
    }

    override fun onStart() {
        super.onStart()
        Log.d("🦀VideoConferenceScreen", "onStart()")
    }

    /**
     * The Jitsi host is paused on stop, not on pause, so the call keeps running while the activity
     * is only paused, as it is in picture-in-picture mode.
     */
    override fun onStop() {
        super.onStop()
        Log.d("🦀VideoConferenceScreen", "onStop()")
        JitsiMeetActivityDelegate.onHostPause(this)
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        Log.d("🦀VideoConferenceScreen", "Going to home screen")

    }

    override fun requestPermissions(
        permissions: Array<String>?, requestCode: Int, listener: PermissionListener?
    ) {

    }
}
