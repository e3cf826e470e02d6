package com.daltetix.opd.jobs

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.daltetix.opd.R
import com.daltetix.opd.backend.BackendServer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Steps shared by the records and refund tests: the backend's own state read and set over HTTP
 * (as another device of the same user would), and waiting on the app's work.
 */
object RecordsSteps {

    private val http = OkHttpClient()
    private const val base = "http://127.0.0.1:${BackendServer.REST_PORT}/"

    /** Signs in over HTTP and returns the token. */
    fun token(email: String, password: String): String =
        call(null, "POST", "user/signInWithPassword", """{"email":"$email","password":"$password"}""")!!.asJsonObject["Token"].asString

    fun call(token: String?, method: String, path: String, json: String? = null): JsonElement? {
        val body = json?.let { RequestBody.create(MediaType.parse("application/json"), it) }
        return send(token, Request.Builder().url(base + path).method(method, body))
    }

    /** A lab report the patient uploads from another device. */
    fun uploadReport(token: String, testName: String, labName: String): Int {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("report", "report.pdf", RequestBody.create(MediaType.parse("application/pdf"), "%PDF-1.4 $testName"))
            .addFormDataPart("performed_on", "2025-1-5").addFormDataPart("test_name", testName)
            .addFormDataPart("lab_name", labName).addFormDataPart("file_name", "report.pdf").build()
        return send(token, Request.Builder().url(base + "report/uploadReport").post(body))!!.asJsonObject["id"].asInt
    }

    /** A prescription file the doctor uploads for the patient from another device. */
    fun uploadPrescription(token: String, patientId: Int, fileName: String) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("prescription", fileName, RequestBody.create(MediaType.parse("application/pdf"), "%PDF-1.4 $fileName"))
            .addFormDataPart("to_user_id", "$patientId").addFormDataPart("date", "2025-01-05").build()
        send(token, Request.Builder().url(base + "eprescription/uploadEPrescription").post(body))
    }

    private fun send(token: String?, request: Request.Builder): JsonElement? {
        if (token != null) request.header("Authorization", "Bearer $token")
        val text = http.newCall(request.build()).execute().use { it.body()!!.string() }
        val o = JsonParser.parseString(text).asJsonObject
        if (o["status"].asInt != 200) throw AssertionError("$text")
        return o["data"]
    }

    /** A video consultation of the demo patient with the doctor (102 by default), paid and held: returns its id. */
    fun paidConsultation(doctor: Int = 102): Int {
        val patient = token("priya.sharma@patients.test", "Patient@123")
        val con = call(patient, "POST", "appointment/patient/createconsultation", """{"to_user_id":$doctor}""")!!.asJsonObject
        val id = String(android.util.Base64.decode(con["consultation_id"].asString, 0)).toInt()
        call(patient, "POST", "payment/razorpayCallback",
            """{"razorpay_order_id":"${con["order_id"].asString}","razorpay_payment_id":"pay_test1","razorpay_signature":"sig"}""")
        call(patient, "DELETE", "appointment/patient/completeappointment/$id/600000")
        return id
    }

    /** Checks the date chip of a list under [view] and picks the days [from] to [to] of January 2025. */
    fun pickDateRange(view: View, from: Int, to: Int) {
        view.findViewById<View>(R.id.filter_type_date_range).performClick()
        for ((chip, day) in listOf(R.id.start_date to from, R.id.end_date to to)) {
            waitFor("the date chip") { view.findViewById<View>(chip).takeIf { it.isShown } }.performClick()
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            picker.updateDate(2025, 0, day)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Runs the main looper until [done] holds. */
    fun <T> waitFor(what: String, timeout: Duration = Duration.ofSeconds(20), done: () -> T?): T {
        val deadline = System.nanoTime() + timeout.toNanos()
        while (System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            done()?.let { if (it != false) return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The shown text views under [view] whose text contains [text]. */
    fun findText(view: View, text: String): TextView? {
        if (view.visibility != View.VISIBLE) return null
        if (view is TextView && view.text.toString().contains(text)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    fun findText(activity: Activity, text: String): TextView? = findText(activity.window.decorView, text)

    /** Answers the platform's pick screen with a small PDF. */
    fun pickFile(activity: FragmentActivity, name: String) {
        val file = File(activity.cacheDir, name)
        file.writeText("%PDF-1.4 test")
        val pick = waitFor("the pick screen") { shadowOf(activity).nextStartedActivityForResult }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitFor("the picked file") { findText(activity, name) }
    }
}
