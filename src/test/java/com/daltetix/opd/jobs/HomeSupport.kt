package com.daltetix.opd.jobs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.daltetix.opd.backend.BackendServer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar

/**
 * Test helpers of the home jobs: calls to the stand-in backend as its users, to
 * give them appointments and notifications, and a wait for the app's network work.
 */
object HomeSupport {

    private val client = OkHttpClient()

    /** Runs the main looper until [done] holds, while the app's requests come back. */
    fun waitFor(what: String, timeout: Duration = Duration.ofSeconds(20), done: () -> Boolean) {
        val deadline = System.nanoTime() + timeout.toNanos()
        while (System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("not seen within $timeout: $what")
    }

    /** The texts of the visible TextViews under [view]. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun call(method: String, path: String, token: String?, json: String? = null): JsonElement {
        val builder = Request.Builder().url("http://127.0.0.1:${BackendServer.REST_PORT}/$path")
        if (token != null) builder.header("Authorization", "Bearer $token")
        val body = json?.let { RequestBody.create(MediaType.parse("application/json"), it) }
        builder.method(method, body)
        val text = client.newCall(builder.build()).execute().use { it.body()!!.string() }
        return JsonParser.parseString(text).asJsonObject["data"] ?: JsonNull.INSTANCE
    }

    fun token(email: String, password: String): String =
        call("POST", "user/signInWithPassword", null, """{"email":"$email","password":"$password"}""").asJsonObject["Token"].asString

    /** Books the first free video slot of the doctor [days] days ahead; returns the appointment. */
    fun bookVideo(patientToken: String, doctorId: Int, days: Int): JsonObject {
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }.time
        val date = SimpleDateFormat("yyyy-MM-dd").format(day)
        val slots = call("POST", "appointment/getavailableslots", patientToken,
            """{"doc_id":$doctorId,"appointment_date":"$date","tool":"Video"}""").asJsonObject["expert_slots"].asJsonArray
        return call("POST", "appointment/patient/setappointment", patientToken,
            """{"doc_id":$doctorId,"appointment_date":"$date","appointment_time":"${slots[0].asString}","tool":"Video"}""").asJsonObject
    }
}
