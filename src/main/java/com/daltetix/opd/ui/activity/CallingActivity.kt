/*
 * Shows an incoming-call screen with the caller's name and plays a looping ringtone while the
 * screen is visible. It ends in three ways: a 30-second timer handled by CallTimeoutTask, the
 * cancel button handled by EndCallClickListener, or a local broadcast on either of two actions
 * handled by CallingEndReceiver. The receiver and the player exist only from onResume to onPause.
 * The timer lives from onCreate to onDestroy.
 */
package com.daltetix.opd.ui.activity

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.media.MediaPlayer
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R

import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class CallingActivity : BaseActivity() {

    /**
     * A single instance is kept so the object registered in onResume is the same one unregistered
     * in onPause.
     */
    private val callEndReceiver: BroadcastReceiver = CallingEndReceiver(this)
    private var mediaPlayer: MediaPlayer? = null
    private var callTimeout: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calling)

        // Fires once on the main thread after 30 seconds; the Disposable is kept so onDestroy can
        // cancel the timeout if the screen closes first.
        callTimeout = Completable.timer(
            30L,
            TimeUnit.SECONDS,
            AndroidSchedulers.mainThread()
        )
            .subscribe(
                CallTimeoutTask(
                    this
                )
            )
        findViewById<TextView>(R.id.name).text = intent.getStringExtra("name")
        findViewById<AppCompatButton>(R.id.cancel_btn).apply {
            setOnClickListener(EndCallClickListener(this@CallingActivity))
        }

    }


    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(callEndReceiver)
        mediaPlayer?.stop()
        mediaPlayer?.release()
        // Nulling the player lets onResume create a new one, so pausing and resuming restarts the
        // tune from its beginning.
        mediaPlayer = null
    }

    override fun onDestroy() {
        callTimeout?.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Registered through LocalBroadcastManager, so only broadcasts sent in-process with either
        // action reach the receiver.
        val intentFilter = IntentFilter().apply {
            addAction("com.esuvidha.broadcast.MY_NOTIFICATION")
            addAction("com.esuvidha.broadcast.DECLINED")
        }
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(callEndReceiver, intentFilter)

        mediaPlayer = MediaPlayer.create(this, R.raw.alert_call_tune)
        mediaPlayer?.start() // no need to call prepare(); create() does that for you
        mediaPlayer?.setLooping(true)
    }
}
