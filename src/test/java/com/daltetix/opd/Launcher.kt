package com.daltetix.opd

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.daltetix.opd.backend.BackendServer
import com.daltetix.opd.ui.activity.SplashActivity
import com.daltetix.opd.util.Constants
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Runs the launcher as a user would start the app, against the stand-in backend started in this
 * process (stubs/backend, at the addresses of res/values/settings.xml).
 */
object Launcher {

    fun startBackend() {
        BackendServer.start(BackendServer.REST_PORT, BackendServer.SOCKET_PORT)
    }

    fun stopBackend() {
        BackendServer.stop()
    }

    /**
     * Signs in at the backend as the app's login screen would, and keeps the token and role where
     * the app keeps them after a login.
     */
    fun signIn(email: String, password: String) {
        val data = call("POST", "user/signInWithPassword", null, """{"email":"$email","password":"$password"}""")["data"].asJsonObject
        val role = if (data["role"].asString == "Doctor") Constants.Keys.doctorRole else Constants.Keys.patientRole
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext<Application>()).edit()
            .putString(Constants.Keys.tokenKey, data["Token"].asString)
            .putInt(Constants.Keys.roleTypeKey, role)
            .commit()
    }

    /** Calls the stand-in backend as the holder of [token] (none: signed out). */
    fun call(method: String, path: String, token: String?, json: String? = null): JsonObject {
        val body = json?.let { RequestBody.create(MediaType.parse("application/json"), it) }
        val builder = Request.Builder().url("http://127.0.0.1:${BackendServer.REST_PORT}/$path").method(method, body)
        token?.let { builder.header("Authorization", "Bearer $it") }
        val text = OkHttpClient().newCall(builder.build()).execute().use { it.body()!!.string() }
        return JsonParser.parseString(text).asJsonObject
    }

    /** Runs the main looper until [done] holds, as the network answers arrive. */
    fun until(timeout: Duration = Duration.ofSeconds(20), done: () -> Boolean) {
        val deadline = System.nanoTime() + timeout.toNanos()
        while (System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met within $timeout")
    }

    /**
     * Starts SplashActivity with the permissions it asks for already granted, and waits until it
     * starts the next screen; returns that screen's intent.
     */
    fun launch(timeout: Duration = Duration.ofSeconds(30)): Intent {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val deadline = System.nanoTime() + timeout.toNanos()
        while (System.nanoTime() < deadline) {
            // Moves the clock past the splash delay and runs what the network threads posted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val next = shadowOf(splash).nextStartedActivity
            if (next != null) {
                return next
            }
            Thread.sleep(20)
        }
        throw AssertionError("SplashActivity started no screen within $timeout")
    }

    /**
     * Opens the screen of the intent and saves a picture of it as target/screenshots/NAME.png.
     */
    @Suppress("UNCHECKED_CAST")
    fun picture(intent: Intent, name: String): File {
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screenshots/$name.png")
        file.parentFile.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
