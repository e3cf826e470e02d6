package com.daltetix.opd.jobs

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.request.Request
import com.daltetix.opd.R
import com.daltetix.opd.ui.activity.HomeActivity
import com.daltetix.opd.util.Constants
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.text.SimpleDateFormat
import java.util.Calendar
import com.daltetix.opd.Launcher.until
import com.daltetix.opd.Launcher.call

/** Steps of the doctor tests: sessions, screens, waiting on the looper and the stand-in backend. */
object DoctorSupport {

    /** Signs in over HTTP and keeps the session where the login screen keeps it; returns the token. */
    fun signIn(email: String, password: String): String {
        val data = call("POST", "user/signInWithPassword", null, """{"email":"$email","password":"$password"}""").getAsJsonObject("data")
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext<Application>()).edit()
            .putString(Constants.Keys.tokenKey, data["Token"].asString)
            .putInt("socket_id", data["socket_id"].asInt)
            .putString("organizationName", data["organization_name"]?.takeIf { !it.isJsonNull }?.asString)
            .putInt(Constants.Keys.roleTypeKey, if (data["role"].asString == "Doctor") Constants.Keys.doctorRole else Constants.Keys.patientRole)
            .commit()
        return data["Token"].asString
    }

    /** A new doctor signed up with OTP and a referral code (profile still Draft); returns its email. */
    fun newDraftDoctor(password: String): String {
        val mobile = "95" + String.format("%08d", System.nanoTime() % 100000000)
        val out = System.out
        val log = ByteArrayOutputStream()
        System.setOut(PrintStream(log, true))
        try {
            call("POST", "user/generateSignUpOTP", null, """{"mobile_no":"91$mobile"}""")
        } finally {
            System.setOut(out)
        }
        val otp = Regex("OTP for .*: (\\d{6})").find(log.toString())!!.groupValues[1]
        call("POST", "user/verifyOTP", null, """{"mobile_no":"91$mobile","otp":"$otp"}""")
        val email = "d$mobile@doctor.test"
        call("POST", "user/doctorSignUp", null, """{"first_name":"Neha","last_name":"Joshi","mobile":"$mobile","email":"$email",
            "password":"$password","coupon_code":"WELCOME","specialization":"1"}""")
        return email
    }

    /** The doctor's home screen as the launcher opens it for an approved doctor. */
    fun doctorHome(): HomeActivity =
        Robolectric.buildActivity(HomeActivity::class.java, Intent().putExtra("roleType", Constants.Keys.defaultType)).setup().get()

    fun <T : Activity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun nextScreen(activity: Activity): Intent {
        until { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    /** Picks the item labelled [label] of the list dialog shown last. */
    fun pick(label: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == label }
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Whether Glide has put a picture (not its error image) into [image]. */
    fun pictureShown(image: ImageView) = (image.getTag(R.id.glide_custom_view_target_tag) as? Request)?.isComplete == true

    fun snackbar(activity: Activity): String? = text(activity.window.decorView, com.google.android.material.R.id.snackbar_text)

    fun text(view: View, id: Int): String? {
        if (view.id == id && view is TextView) return view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) text(view.getChildAt(i), id)?.let { return it }
        return null
    }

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

    /** The nearest date before ([step] -1) or after ([step] 1) today that falls on [weekday] (Calendar.MONDAY...). */
    fun weekday(weekday: Int, step: Int): String {
        val cal = Calendar.getInstance()
        do cal.add(Calendar.DAY_OF_MONTH, step) while (cal.get(Calendar.DAY_OF_WEEK) != weekday)
        return SimpleDateFormat("yyyy/MM/dd").format(cal.time)
    }

    /** Books an appointment as the demo patient and pays it with the test's own payment report; returns its id. */
    fun bookAndPay(doctorId: Int, tool: String, date: String, time: String): Int {
        val patient = call("POST", "user/signInWithPassword", null, """{"email":"priya.sharma@patients.test","password":"Patient@123"}""")
            .getAsJsonObject("data")["Token"].asString
        val booked = call("POST", "appointment/patient/setappointment", patient,
            """{"doc_id":$doctorId,"tool":"$tool","appointment_date":"$date","appointment_time":"$time","symptoms":"Fever"}""").getAsJsonObject("data")
        booked["order_id"]?.takeIf { !it.isJsonNull }?.let {
            call("POST", "payment/razorpayCallback", patient,
                """{"razorpay_order_id":"${it.asString}","razorpay_payment_id":"pay_test","razorpay_signature":"sig_test"}""")
        }
        return booked["appointment_id"].asInt
    }
}
