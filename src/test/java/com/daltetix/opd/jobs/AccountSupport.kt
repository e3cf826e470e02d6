package com.daltetix.opd.jobs

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.daltetix.opd.util.Constants
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.util.concurrent.atomic.AtomicInteger
import com.daltetix.opd.Launcher.until
import com.daltetix.opd.Launcher.call

/**
 * Steps of the account tests: screens started as the app starts them, typing and clicking on their
 * views, and accounts of their own made over HTTP at the stand-in backend.
 */
object AccountSupport {

    private val counter = AtomicInteger((System.nanoTime() % 100000).toInt())

    fun newMobile(): String = "96" + String.format("%08d", counter.incrementAndGet() % 100000000)

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        (if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)).setup().get()

    fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
    }

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
    }

    /** The screen of [type] that [activity] starts, waiting for it; screens started before it are passed over. */
    fun nextScreen(activity: Activity, type: Class<out Activity>): Intent {
        var found: Intent? = null
        until {
            found = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
            found != null
        }
        return found!!
    }

    /** Runs [action] and returns the OTP that the backend wrote to its log meanwhile. */
    fun <T> withOtp(action: () -> T): Pair<T, String> {
        val out = System.out
        val log = ByteArrayOutputStream()
        System.setOut(PrintStream(log, true))
        val result = try {
            action()
        } finally {
            System.setOut(out)
        }
        print(log.toString())
        return result to Regex("OTP for .*: (\\d{6})").find(log.toString())!!.groupValues[1]
    }

    /** The text of the snackbar the activity shows, if any. */
    fun snackbar(activity: Activity): String? = find(activity.window.decorView, com.google.android.material.R.id.snackbar_text)

    private fun find(view: View, id: Int): String? {
        if (view.id == id && view is TextView) return view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), id)?.let { return it }
        return null
    }

    fun prefs() = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext<Application>())

    fun signInStatus(email: String, password: String): Int =
        call("POST", "user/signInWithPassword", null, """{"email":"$email","password":"$password"}""")["status"].asInt

    /** A new approved patient with an email and password; returns its email. */
    fun newPatient(password: String, domain: String = "account.test"): String {
        val mobile = newMobile()
        val email = "a$mobile@$domain"
        val otp = withOtp { call("POST", "user/generateSignUpOTP", null, """{"mobile_no":"91$mobile"}""") }.second
        call("POST", "user/verifyOTP", null, """{"mobile_no":"91$mobile","otp":"$otp"}""")
        val data = call("POST", "user/patientSignUp", null,
            """{"first_name":"Asha","last_name":"Rao","mobile":"$mobile","email":"$email","password":"$password"}""")
            .getAsJsonObject("data")
        call("PUT", "user/patientAccount", data["Token"].asString, """{"user":{"gender":"Female","dob":"1990-04-07"}}""")
        return email
    }

    /** Keeps the session of a password sign-in where the login screen keeps it. */
    fun signInApp(email: String, password: String): String {
        val data = call("POST", "user/signInWithPassword", null, """{"email":"$email","password":"$password"}""").getAsJsonObject("data")
        prefs().edit()
            .putString(Constants.Keys.tokenKey, data["Token"].asString)
            .putInt("socket_id", data["socket_id"].asInt)
            .putString("first_name", data["first_name"].asString)
            .putString("last_name", data["last_name"].asString)
            .putString("email", data["email"].asString)
            .putInt(Constants.Keys.roleTypeKey, Constants.Keys.patientRole)
            .commit()
        return data["Token"].asString
    }
}
