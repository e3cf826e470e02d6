package com.daltetix.opd.jobs

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.KeyguardManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.test.core.app.ApplicationProvider
import com.daltetix.opd.OpdViewIds
import com.daltetix.opd.OyeHelpApp
import com.daltetix.opd.R
import com.daltetix.opd.backend.BackendServer
import com.daltetix.opd.socket.SocketEmitter
import com.daltetix.opd.ui.activity.LoginWithEmailActivity
import com.daltetix.opd.util.SingletonHolder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.socket.client.IO
import io.socket.client.Socket
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Test helpers for the call jobs: the other party of a call, and waiting on the app. */
object CallsKit {

    class Who(val id: Int, val token: String, val name: String)

    val app: OyeHelpApp get() = ApplicationProvider.getApplicationContext<Application>() as OyeHelpApp

    /**
     * Readies the process for one test: a ring tone the media shadow can play, the permissions the
     * call screens use, a device id as every device has, a locked screen for the call screens to show over, and the app's one socket emitter made for this test's app (Robolectric makes
     * a new application per test in the same process, where the emitter singleton would keep the
     * socket of the first one).
     */
    fun setUp() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "calls-test-device")
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        val made = SocketEmitter::class.java.getDeclaredConstructor(Socket::class.java).apply { isAccessible = true }
        SingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }
            .set(SocketEmitter.Companion, made.newInstance(app.socket))
    }

    fun tearDown() {
        app.socket.disconnect()
    }

    /** Runs the main looper until [done] holds. */
    fun waitFor(what: String, timeout: Duration = Duration.ofSeconds(20), done: () -> Boolean) {
        val deadline = System.nanoTime() + timeout.toNanos()
        while (System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Calls the backend as another device would. */
    fun api(method: String, path: String, token: String?, json: String? = null): JsonObject {
        val body = json?.let { RequestBody.create(MediaType.parse("application/json"), it) }
        val request = Request.Builder().url("http://127.0.0.1:${BackendServer.REST_PORT}/$path")
            .method(method, body).apply { if (token != null) header("Authorization", "Bearer $token") }.build()
        val text = OkHttpClient().newCall(request).execute().use { it.body()!!.string() }
        return JsonParser.parseString(text).asJsonObject
    }

    fun signIn(email: String, password: String): Who {
        val data = api("POST", "user/signInWithPassword", null, """{"email":"$email","password":"$password"}""")["data"].asJsonObject
        return Who(data["socket_id"].asInt, data["Token"].asString, data["first_name"].asString)
    }

    /** Signs in on the app's login screen; returns the screen it opens next. */
    fun login(email: String, password: String, doctor: Boolean): Intent {
        val login = Robolectric.buildActivity(LoginWithEmailActivity::class.java).setup().get()
        login.findViewById<RadioButton>(if (doctor) R.id.rbDoctor else R.id.rbPatient).performClick()
        login.findViewById<EditText>(R.id.evEmailId).setText(email)
        login.findViewById<EditText>(R.id.evPassword).setText(password)
        login.findViewById<AppCompatCheckBox>(OpdViewIds.checkBox_TAndC).isChecked = true
        login.findViewById<android.view.View>(R.id.btvLogin).performClick()
        var next: Intent? = null
        waitFor("the screen after login") { next = shadowOf(login).nextStartedActivity; next != null }
        return next!!
    }

    /** The other party of a call: a socket of its own, as that user's app would hold. */
    class Peer(val who: Who) : AutoCloseable {
        val events = LinkedBlockingQueue<Pair<String, JSONObject>>()
        private val socket: Socket = IO.socket("http://127.0.0.1:${BackendServer.SOCKET_PORT}")

        init {
            for (event in listOf("init", "request", "callrequest", "call", "callend", "end", "timeout", "busy", "failed")) {
                socket.on(event) { args -> events.add(event to (args.getOrNull(0) as? JSONObject ?: JSONObject())) }
            }
            socket.on(Socket.EVENT_CONNECT) { socket.emit("init", who.id) }
            socket.connect()
            next("init")
        }

        fun emit(event: String, data: JSONObject) {
            socket.emit(event, data)
        }

        /** The next event of this name (others before it are dropped), running the app's looper meanwhile. */
        fun next(event: String, timeout: Duration = Duration.ofSeconds(20)): JSONObject {
            val deadline = System.nanoTime() + timeout.toNanos()
            while (System.nanoTime() < deadline) {
                if (Looper.myLooper() == Looper.getMainLooper()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                val e = events.poll(50, TimeUnit.MILLISECONDS) ?: continue
                if (e.first == event) return e.second
            }
            throw AssertionError("peer ${who.id} got no $event")
        }

        override fun close() {
            socket.disconnect()
            socket.close()
        }
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()
}
