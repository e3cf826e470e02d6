/*
 * Covers the consultation history, refunds and the e-prescription form. Each test first creates
 * backend state through RecordsSteps, such as paid consultations, a refund request or unpaid
 * consultations, then signs in and builds the screen with Robolectric. Most views appear only
 * after network responses, so lookups go through RecordsSteps.waitFor with a lambda that yields
 * null until the view is shown. Outcomes are checked on screen and by reading the consultation
 * back from the backend as the patient. The helpers paymentStatus, callNowOnFollowUp and
 * scrollToEnd are shared by several tests.
 */
package com.daltetix.opd.jobs

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.daltetix.opd.Launcher
import com.daltetix.opd.R
import com.daltetix.opd.ui.VideoCallPaymentActivity
import com.daltetix.opd.ui.activity.ConsultationList
import com.daltetix.opd.ui.activity.EPrescriptionWebViewActivity
import com.daltetix.opd.ui.activity.ui.consultation.ConsultationListFragment
import com.daltetix.opd.ui.activity.ui.RefundStatusActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Around a paid consultation: the patient follows it up from the
 * consultation history, the doctor opens its e-prescription form there; on its refund status screen
 * the patient asks for a refund and the doctor approves one; the doctor initiates one from the
 * history; the history lists each consultation once, filters them by date and keeps a filter on
 * its later pages.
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

        /**
         * The patient and doctor accounts most tests here sign in with.
         */
        const val PATIENT = "priya.sharma@patients.test"
        const val DOCTOR = "rahul.mehta@doctors.test"
    }

    /**
     * Reads one consultation's payment_status as the given user; the !! fails the test when the
     * response has no data.
     */
    private fun paymentStatus(token: String, id: Int) =
        RecordsSteps.call(token, "GET", "appointment/consultation/$id")!!.asJsonObject["payment_status"].asString

    /** "Call now" on the follow-up of the latest consultation in the patient's history; the history screen. */
    private fun callNowOnFollowUp(): ConsultationList {
        Launcher.signIn(PATIENT, "Patient@123")
        val history = Robolectric.buildActivity(ConsultationList::class.java).setup().get()
        // isShown is true only when the view and all its ancestors are visible and attached, so
        // takeIf yields null until the button can be tapped; the safe call covers a button not yet
        // inflated.
        val followup = RecordsSteps.waitFor("the follow-up button") { history.findViewById<View>(R.id.followup)?.takeIf { it.isShown } }
        // The click opens an AlertDialog; its Call now entry is found in the latest dialog and
        // clicked.
        followup.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.callNowTextView)!!.performClick()
        return history
    }

    @Test
    fun j32_callNowFromTheHistoryStartsAFollowUpWithTheOnlineDoctor() {
        // The follow-up is made on the consultation with doctor 101; success is read from
        // is_followup_taken on the original consultation, not from the screen.
        val id = RecordsSteps.paidConsultation(101)
        callNowOnFollowUp()
        val patient = RecordsSteps.token(PATIENT, "Patient@123")
        RecordsSteps.waitFor("the follow-up consultation") {
            RecordsSteps.call(patient, "GET", "appointment/consultation/$id")!!.asJsonObject["is_followup_taken"].asBoolean
        }
    }

    @Test
    fun j32_callNowOnAPaidFollowUpLeftUnpaidIsDeclined() {
        RecordsSteps.paidConsultation()
        // The doctor is set Online through the availability endpoint before Call now; the history
        // is then expected to start the payment screen for a result.
        RecordsSteps.call(RecordsSteps.token(DOCTOR, "Doctor@123"), "PUT", "user/availability", """{"availability":"Online"}""")
        val history = callNowOnFollowUp()
        // nextStartedActivityForResult stays null until the payment screen is started, so it is
        // polled; its intent carries the follow-up's data.
        val payment = RecordsSteps.waitFor("the payment screen") { shadowOf(history).nextStartedActivityForResult }.intent
        val screen = Robolectric.buildActivity(VideoCallPaymentActivity::class.java, payment).setup().get()
        // No payment is made, so the screen must finish by itself and return PAYMENT_STATUS
        // FAILURE.
        RecordsSteps.waitFor("the unpaid result") { screen.isFinishing }
        assertEquals("FAILURE", shadowOf(screen).resultIntent.getStringExtra("PAYMENT_STATUS"))
        // The follow-up id arrives Base64-encoded in the consultationId extra, where flag 0 is
        // Base64.DEFAULT; decoded, it lets the backend be asked whether the call was marked
        // Payment Declined.
        val followUp = String(android.util.Base64.decode(payment.getStringExtra("consultationId"), 0))
        val patient = RecordsSteps.token(PATIENT, "Patient@123")
        RecordsSteps.waitFor("the decline at the backend") {
            RecordsSteps.call(patient, "GET", "appointment/consultation/$followUp")!!.asJsonObject["call_status"].asString == "Payment Declined"
        }
    }

    @Test
    fun j33_patientRequestsARefundOfAPaidConsultation() {
        val id = RecordsSteps.paidConsultation()
        Launcher.signIn(PATIENT, "Patient@123")
        // The consultation id goes in as a string extra, not an Int.
        val patientScreen = Robolectric.buildActivity(RefundStatusActivity::class.java, Intent().putExtra("CONSULTATION_ID", "$id")).setup().get()
        // Unlike the history lookups, this findViewById has no safe call, so the refund button
        // must already be in the layout; only its visibility is awaited.
        val request = RecordsSteps.waitFor("the refund button") { patientScreen.findViewById<View>(R.id.patientRefund).takeIf { it.isShown } }
        request.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.etRemarks)!!.setText("The call dropped")
        // Remarks are typed before the request is sent; the backend must report Refund Requested,
        // and the screen's status line must follow.
        dialog.findViewById<View>(R.id.requestButton)!!.performClick()
        val patient = RecordsSteps.token(PATIENT, "Patient@123")
        RecordsSteps.waitFor("the refund request") { paymentStatus(patient, id) == "Refund Requested" }
        val status = patientScreen.findViewById<TextView>(R.id.refundStatus)
        RecordsSteps.waitFor("the new status on screen") { status.text.toString() == "Payment Status: Refund Requested" }
    }

    @Test
    fun j42_doctorApprovesARefundRequestAndInitiatesOneOnlyWithAReason() {
        val id = RecordsSteps.paidConsultation()
        val patient = RecordsSteps.token(PATIENT, "Patient@123")
        // The patient raises the refund through the API with the consultation's transaction id, so
        // the doctor's screen opens on a pending request to approve.
        val transaction = RecordsSteps.call(patient, "GET", "appointment/consultation/$id")!!.asJsonObject["transaction_id"].asInt
        RecordsSteps.call(patient, "POST", "payment/initiateRefundByPatient", """{"transaction_id":$transaction,"remarks":"No show"}""")
        Launcher.signIn(DOCTOR, "Doctor@123")
        val doctorScreen = Robolectric.buildActivity(RefundStatusActivity::class.java, Intent().putExtra("CONSULTATION_ID", "$id")).setup().get()
        val approve = RecordsSteps.waitFor("the approve button") { doctorScreen.findViewById<View>(R.id.approveButton).takeIf { it.isShown } }
        // Remarks go into the screen's own field before Approve; the status must become Refund
        // Initiated and a Refund approved text must appear.
        doctorScreen.findViewById<EditText>(R.id.etRemarks).setText("Sorry for the trouble")
        approve.performClick()
        RecordsSteps.waitFor("the approval") { paymentStatus(patient, id) == "Refund Initiated" }
        RecordsSteps.waitFor("the approval's message") { RecordsSteps.findText(doctorScreen, "Refund approved") }

        // With the doctor still signed in, a second paid consultation is refunded from the
        // history. Initiate must stay disabled while the remarks are empty and become enabled once
        // text is typed.
        val second = RecordsSteps.paidConsultation()
        val history = Robolectric.buildActivity(ConsultationList::class.java).setup().get()
        val refund = RecordsSteps.waitFor("the refund button") { history.findViewById<View>(R.id.doctorRefund)?.takeIf { it.isShown } }
        refund.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val initiate = dialog.findViewById<View>(R.id.initiateButton)!!
        assertFalse(initiate.isEnabled)
        dialog.findViewById<EditText>(R.id.etRemarks)!!.setText("The call dropped")
        assertTrue(initiate.isEnabled)
        initiate.performClick()
        RecordsSteps.waitFor("the refund initiated") { paymentStatus(patient, second) == "Refund Initiated" }
    }

    @Test
    fun j51_historyListsEachConsultationOnceAndFiltersThemByADateRange() {
        RecordsSteps.paidConsultation()
        RecordsSteps.paidConsultation()
        Launcher.signIn(PATIENT, "Patient@123")
        val history = Robolectric.buildActivity(ConsultationList::class.java).setup().get()
        // single requires exactly one ConsultationListFragment among the activity's fragments.
        val list = history.supportFragmentManager.fragments.filterIsInstance<ConsultationListFragment>().single()
        RecordsSteps.waitFor("the consultations") { list.consultations.size >= 2 }
        // The sleep and idle let any load still in flight add its rows before the ids are
        // compared, so a page appended twice would show up as repeated ids.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        // Equal to its distinct list only when no consultation id appears twice.
        assertEquals(list.consultations.map { it.id }.distinct(), list.consultations.map { it.id })
        RecordsSteps.pickDateRange(list.requireView(), 1, 1)
        // listResponse != null separates an empty result from a list that has not loaded yet, so
        // the chosen range must really yield no consultation.
        RecordsSteps.waitFor("no consultation in the range") { list.listResponse != null && list.consultations.isEmpty() }
        // Clicking the date range filter again reloads the list, which must again hold at least
        // the two consultations made above.
        list.requireView().findViewById<View>(R.id.filter_type_date_range).performClick()
        RecordsSteps.waitFor("the consultations since the start date") { list.consultations.size >= 2 }
    }

    /** Scrolls the history to its end, a page at a time, as the user would. */
    private fun scrollToEnd(list: ConsultationListFragment) {
        // Each round waits for the latest page response and stops when its links.next is null.
        // Otherwise it scrolls to the last shown row, which is what should make the fragment fetch
        // the next page, and waits until the list grows. A page that adds no rows leaves that wait
        // unmet.
        val rows = list.requireView().findViewById<RecyclerView>(R.id.rv_list)
        while (RecordsSteps.waitFor("a page") { list.listResponse }.links.next != null) {
            val shown = list.consultations.size
            rows.smoothScrollToPosition(shown - 1)
            RecordsSteps.waitFor("the next page") { list.consultations.size > shown }
        }
    }

    @Test
    fun j51_laterPagesOfTheHistoryKeepItsFilter() {
        // Twelve paid consultations and twelve created through createconsultation give more rows
        // than the first load, which only needs ten, so both filtered and unfiltered lists span
        // later pages.
        repeat(12) { RecordsSteps.paidConsultation() }
        val patient = RecordsSteps.token(PATIENT, "Patient@123")
        repeat(12) { RecordsSteps.call(patient, "POST", "appointment/patient/createconsultation", """{"to_user_id":101}""") }
        Launcher.signIn(PATIENT, "Patient@123")
        val history = Robolectric.buildActivity(ConsultationList::class.java).setup().get()
        val list = history.supportFragmentManager.fragments.filterIsInstance<ConsultationListFragment>().single()
        RecordsSteps.waitFor("the consultations") { list.consultations.size >= 10 }
        // The status chip toggles a filter. After paging to the end, every row must be Pending
        // Payment and no id may repeat, so later pages kept the filter. A second click turns the
        // filter off, and the full list must then include Paid rows.
        history.findViewById<View>(R.id.statusFilterChip).performClick()
        scrollToEnd(list)
        assertTrue(list.consultations.size >= 12)
        assertEquals(listOf("Pending Payment"), list.consultations.map { it.refundStatus }.distinct())
        assertEquals(list.consultations.map { it.id }.distinct(), list.consultations.map { it.id })
        history.findViewById<View>(R.id.statusFilterChip).performClick()
        scrollToEnd(list)
        assertTrue(list.consultations.any { it.refundStatus == "Paid" })
        assertEquals(list.consultations.map { it.id }.distinct(), list.consultations.map { it.id })
    }

    @Test
    fun j41_doctorOpensTheEPrescriptionFormOfAConsultationWhichClosesOnACall() {
        // The records tests share reports with expert 101 and then sign in as this doctor, so the
        // consultation belongs to the doctor signed in below.
        val id = RecordsSteps.paidConsultation(101)
        Launcher.signIn("asha.kulkarni@doctors.test", "Doctor@123")
        val history = Robolectric.buildActivity(ConsultationList::class.java).setup().get()
        val prescribe = RecordsSteps.waitFor("the prescription button") { history.findViewById<View>(R.id.upload_prescription)?.takeIf { it.isShown } }
        prescribe.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.uploadEprescriptionTextView)!!.performClick()
        // The dialog's upload entry must start EPrescriptionWebViewActivity, and its WebView URL
        // must end with this consultation's id.
        val form = shadowOf(history).nextStartedActivity
        assertEquals(EPrescriptionWebViewActivity::class.java.name, form.component!!.className)
        val screen = Robolectric.buildActivity(EPrescriptionWebViewActivity::class.java, form).setup().get()
        val url = shadowOf(screen.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        assertTrue(url, url.endsWith("/e-prescription-mobile/$id"))
        // A local ACTION_INCOMING_CALL broadcast is sent to the form's context; the form must
        // finish in response.
        LocalBroadcastManager.getInstance(screen).sendBroadcast(Intent("ACTION_INCOMING_CALL"))
        RecordsSteps.waitFor("the form to close") { screen.isFinishing }
    }
}
