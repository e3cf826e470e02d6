package com.daltetix.opd.jobs

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.daltetix.opd.Launcher
import com.daltetix.opd.R
import com.daltetix.opd.ui.VideoCallPaymentActivity
import com.daltetix.opd.ui.activity.ConsultationList
import com.daltetix.opd.ui.activity.EPrescriptionWebViewActivity
import com.daltetix.opd.ui.activity.ui.RefundStatusActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * J32, J33, J41, J42, around a paid consultation: the patient follows it up from the consultation
 * history, the doctor opens its e-prescription form there; on its refund status screen the patient
 * asks for a refund and the doctor approves one.
 */
@RunWith(RobolectricTestRunner::class)
class RecordsConsultationTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = Launcher.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = Launcher.stopBackend()

        const val PATIENT = "priya.sharma@patients.test"
        const val DOCTOR = "rahul.mehta@doctors.test"
    }

    /** A video consultation of the patient with the doctor (102 by default), paid and held: returns its id. */
    private fun paidConsultation(doctor: Int = 102): Int {
        val patient = RecordsSteps.token(PATIENT, "Patient@123")
        val con = RecordsSteps.call(patient, "POST", "appointment/patient/createconsultation", """{"to_user_id":$doctor}""")!!.asJsonObject
        val id = String(android.util.Base64.decode(con["consultation_id"].asString, 0)).toInt()
        RecordsSteps.call(patient, "POST", "payment/razorpayCallback",
            """{"razorpay_order_id":"${con["order_id"].asString}","razorpay_payment_id":"pay_test1","razorpay_signature":"sig"}""")
        RecordsSteps.call(patient, "DELETE", "appointment/patient/completeappointment/$id/600000")
        return id
    }

    private fun paymentStatus(token: String, id: Int) =
        RecordsSteps.call(token, "GET", "appointment/consultation/$id")!!.asJsonObject["payment_status"].asString

    /** "Call now" on the follow-up of the latest consultation in the patient's history; the history screen. */
    private fun callNowOnFollowUp(): ConsultationList {
        Launcher.signIn(PATIENT, "Patient@123")
        val history = Robolectric.buildActivity(ConsultationList::class.java).setup().get()
        val followup = RecordsSteps.waitFor("the follow-up button") { history.findViewById<View>(R.id.followup)?.takeIf { it.isShown } }
        followup.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.callNowTextView)!!.performClick()
        return history
    }

    @Test
    fun j32_callNowFromTheHistoryStartsAFollowUpWithTheOnlineDoctor() {
        val id = paidConsultation(101)
        callNowOnFollowUp()
        val patient = RecordsSteps.token(PATIENT, "Patient@123")
        RecordsSteps.waitFor("the follow-up consultation") {
            RecordsSteps.call(patient, "GET", "appointment/consultation/$id")!!.asJsonObject["is_followup_taken"].asBoolean
        }
    }

    @Test
    fun j32_callNowOnAPaidFollowUpLeftUnpaidIsDeclined() {
        paidConsultation()
        RecordsSteps.call(RecordsSteps.token(DOCTOR, "Doctor@123"), "PUT", "user/availability", """{"availability":"Online"}""")
        val history = callNowOnFollowUp()
        val payment = RecordsSteps.waitFor("the payment screen") { shadowOf(history).nextStartedActivityForResult }.intent
        val screen = Robolectric.buildActivity(VideoCallPaymentActivity::class.java, payment).setup().get()
        RecordsSteps.waitFor("the unpaid result") { screen.isFinishing }
        assertEquals("FAILURE", shadowOf(screen).resultIntent.getStringExtra("PAYMENT_STATUS"))
        val followUp = String(android.util.Base64.decode(payment.getStringExtra("consultationId"), 0))
        val patient = RecordsSteps.token(PATIENT, "Patient@123")
        RecordsSteps.waitFor("the decline at the backend") {
            RecordsSteps.call(patient, "GET", "appointment/consultation/$followUp")!!.asJsonObject["call_status"].asString == "Payment Declined"
        }
    }

    @Test
    fun j33_patientRequestsARefundOfAPaidConsultation() {
        val id = paidConsultation()
        Launcher.signIn(PATIENT, "Patient@123")
        val patientScreen = Robolectric.buildActivity(RefundStatusActivity::class.java, Intent().putExtra("CONSULTATION_ID", "$id")).setup().get()
        val request = RecordsSteps.waitFor("the refund button") { patientScreen.findViewById<View>(R.id.patientRefund).takeIf { it.isShown } }
        request.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.etRemarks)!!.setText("The call dropped")
        dialog.findViewById<View>(R.id.requestButton)!!.performClick()
        val patient = RecordsSteps.token(PATIENT, "Patient@123")
        RecordsSteps.waitFor("the refund request") { paymentStatus(patient, id) == "Refund Requested" }
        RecordsSteps.waitFor("the new status on screen") { RecordsSteps.findText(patientScreen, "Refund Requested") }
    }

    @Test
    fun j42_doctorApprovesTheRefundRequest() {
        val id = paidConsultation()
        val patient = RecordsSteps.token(PATIENT, "Patient@123")
        val transaction = RecordsSteps.call(patient, "GET", "appointment/consultation/$id")!!.asJsonObject["transaction_id"].asInt
        RecordsSteps.call(patient, "POST", "payment/initiateRefundByPatient", """{"transaction_id":$transaction,"remarks":"No show"}""")
        Launcher.signIn(DOCTOR, "Doctor@123")
        val doctorScreen = Robolectric.buildActivity(RefundStatusActivity::class.java, Intent().putExtra("CONSULTATION_ID", "$id")).setup().get()
        val approve = RecordsSteps.waitFor("the approve button") { doctorScreen.findViewById<View>(R.id.approveButton).takeIf { it.isShown } }
        doctorScreen.findViewById<EditText>(R.id.etRemarks).setText("Sorry for the trouble")
        approve.performClick()
        RecordsSteps.waitFor("the approval") { paymentStatus(patient, id) == "Refund Initiated" }
    }

    @Test
    fun j41_doctorOpensTheEPrescriptionFormOfAConsultationWhichClosesOnACall() {
        val id = paidConsultation(101)
        Launcher.signIn("asha.kulkarni@doctors.test", "Doctor@123")
        val history = Robolectric.buildActivity(ConsultationList::class.java).setup().get()
        val prescribe = RecordsSteps.waitFor("the prescription button") { history.findViewById<View>(R.id.upload_prescription)?.takeIf { it.isShown } }
        prescribe.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.uploadEprescriptionTextView)!!.performClick()
        val form = shadowOf(history).nextStartedActivity
        assertEquals(EPrescriptionWebViewActivity::class.java.name, form.component!!.className)
        val screen = Robolectric.buildActivity(EPrescriptionWebViewActivity::class.java, form).setup().get()
        val url = shadowOf(screen.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        assertTrue(url, url.endsWith("/e-prescription-mobile/$id"))
        LocalBroadcastManager.getInstance(screen).sendBroadcast(Intent("ACTION_INCOMING_CALL"))
        RecordsSteps.waitFor("the form to close") { screen.isFinishing }
    }
}
