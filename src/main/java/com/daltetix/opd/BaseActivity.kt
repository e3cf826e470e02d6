/*
 * Base for the app's activities: it supplies the fragment injector, socket, logger and help
 * service, and while on screen it shows call busy and failed messages. Its receiver is registered
 * in onResume and removed in onPause. So only the resumed activity reacts to the local broadcasts
 * that BusyListener and FailedListener send.
 */
package com.daltetix.opd

import android.content.IntentFilter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.logging.GelfLogger
import com.daltetix.opd.socket.SocketEmitter
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

abstract class BaseActivity : AppCompatActivity(), HasSupportFragmentInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>
    @Inject
    lateinit var socketManager: SocketEmitter
    @Inject
    lateinit var logManager: GelfLogger
    @Inject
    lateinit var oyeHelpService: OyeHelpService

    // The same two values under the names some screens read them by.
    val socketEmitter: SocketEmitter get() = socketManager
    val helpService: OyeHelpService get() = oyeHelpService
    val apiService: OyeHelpService get() = oyeHelpService


    /**
     * One receiver per activity, bound to this instance; the same object must be passed to
     * register and unregister so that removal matches.
     */
    private val receiver = CallStatusReceiver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }


     override fun onResume() {
         super.onResume()
         // These two actions must match the strings sent by BusyListener and FailedListener and
         // tested in CallStatusReceiver; CALL_END and DECLINED are not caught here.
         val intentFilter = IntentFilter().apply {
             addAction("com.esuvidha.broadcast.CALL_BUSY")
             addAction("com.esuvidha.broadcast.CALL_FAILED")

         }
         LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter)
     }



    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> {
        return dispatchingAndroidInjector
    }
}
