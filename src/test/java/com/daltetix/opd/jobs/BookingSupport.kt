package com.daltetix.opd.jobs

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.daltetix.opd.Launcher
import com.daltetix.opd.R
import com.daltetix.opd.backend.BackendServer
import com.daltetix.opd.ui.activity.ui.DoctorListFragment
import com.daltetix.opd.util.Constants
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.daltetix.opd.Launcher.until

/** Steps of the booking tests: the demo patient's home screen, its doctor list and waiting on it. */
object BookingSupport {

    /** Signs in as the demo patient and opens the screen the launcher leads to (home). */
    fun home(): FragmentActivity {
        Launcher.signIn("priya.sharma@patients.test", "Patient@123")
        // The login screen keeps the profile status too (LoginRedirectObserver); booking reads it.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext<Application>()).edit()
            .putString("PATIENT_PROFILE_STATUS", get("user/getProfileStatus").asJsonObject["profile_status"].asString).commit()
        val intent = Launcher.launch()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out FragmentActivity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Opens the Consult tab of [home] and waits for its three doctors. */
    fun doctorList(home: FragmentActivity): DoctorListFragment {
        home.findViewById<ViewPager>(R.id.viewPager).currentItem = 2
        until { find(home, DoctorListFragment::class.java)?.let { it.reclPatientList.childCount == 3 } == true }
        return find(home, DoctorListFragment::class.java)!!
    }

    /** The row of [list] that shows the doctor named [name]. */
    fun row(list: RecyclerView, name: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_doctor_name).text.toString() == name }

    fun <T : Activity> start(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The next screen that [activity] starts, waiting for it. */
    fun nextScreen(activity: Activity): Intent {
        until { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    /** The resumed fragment of [activity], at any depth, that is of [type]. */
    fun <T : Fragment> find(activity: FragmentActivity, type: Class<T>): T? {
        fun walk(list: List<Fragment>): T? {
            for (f in list) {
                if (type.isInstance(f) && f.isResumed) return type.cast(f)
                walk(f.childFragmentManager.fragments)?.let { return it }
            }
            return null
        }
        return walk(activity.supportFragmentManager.fragments)
    }

    /** Registers a push device for the doctor [email], as the doctor's own phone would on sign-in. */
    fun registerDoctorDevice(email: String) {
        val json = MediaType.parse("application/json")
        val client = OkHttpClient()
        val base = "http://127.0.0.1:${BackendServer.REST_PORT}/"
        val signIn = Request.Builder().url(base + "user/signInWithPassword")
            .post(RequestBody.create(json, """{"email":"$email","password":"Doctor@123"}""")).build()
        val token = client.newCall(signIn).execute().use { JsonParser.parseString(it.body()!!.string()).asJsonObject["data"].asJsonObject["Token"].asString }
        val register = Request.Builder().url(base + "fcm/registerDevice").header("Authorization", "Bearer $token")
            .post(RequestBody.create(json, """{"device_identifier":"doctor-phone","device_type":"android","fcm_token":"doctor-phone"}""")).build()
        client.newCall(register).execute().close()
    }

    /** GET [path] at the backend as the signed-in user; the envelope's data. */
    fun get(path: String): JsonElement {
        val token = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext<Application>())
            .getString(Constants.Keys.tokenKey, null)
        val request = Request.Builder().url("http://127.0.0.1:${BackendServer.REST_PORT}/$path")
            .header("Authorization", "Bearer $token").build()
        val body = OkHttpClient().newCall(request).execute().use { it.body()!!.string() }
        return JsonParser.parseString(body).asJsonObject["data"]
    }
}
