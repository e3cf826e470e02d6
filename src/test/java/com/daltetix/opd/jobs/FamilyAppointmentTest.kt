/*
 * Drives the appointment details screen, its cancel dialog and the invoice download under
 * Robolectric. A backend is started once for the whole class and stopped after it. Each test first
 * makes a new patient with FamilySupport.newPatient and books a video slot over HTTP with book. It
 * then stores that patient's token with signInApp, and only after that builds the screen it tests.
 * Results are checked by reading the appointment back from the backend over the same HTTP calls,
 * so an assertion sees what the screen actually sent.
 */
package com.daltetix.opd.jobs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.daltetix.opd.Launcher
import com.daltetix.opd.R
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.Launcher.call
import com.daltetix.opd.jobs.FamilySupport.newPatient
import com.daltetix.opd.jobs.FamilySupport.signInApp
import com.daltetix.opd.Launcher.until
import com.daltetix.opd.ui.activity.ui.AppointmentDetailsActivity
import com.daltetix.opd.ui.activity.ui.BookAppointmentActivity
import com.daltetix.opd.ui.activity.ui.MyAppointmentsActivity
import com.daltetix.opd.ui.activity.ui.main.overview.AppointmentDetailFragment
import com.daltetix.opd.ui.activity.ui.main.overview.CancelAppointmentDialog
import com.daltetix.opd.ui.activity.ui.ui.myappointments.MyAppointmentsFragment
import com.google.gson.JsonObject
import com.razorpay.PaymentData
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
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * A patient's appointment details, cancelling with a reason, and the invoice of a paid
 * appointment, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyAppointmentTest {

    companion object {
        /**
         * Doctor ids at the backend. book passes them as doc_id.
         */
        const val FREE_DOCTOR = 103
        const val PAID_DOCTOR = 101

        /**
         * Runs once per class, so every test here shares one backend and its data. Tests keep
         * apart only by each making a new patient.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() = Launcher.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = Launcher.stopBackend()
    }

    /** Books the doctor's first free video slot in the coming days, as the booking screen does. */
    private fun book(patient: FamilySupport.Patient, doctor: Int): JsonObject {
        val day = Calendar.getInstance()
        // Tries tomorrow and the 13 days after it. The date moves forward before the first lookup,
        // so today is never asked for. For example, on the 10th the dates asked are the 11th
        // through the 24th.
        repeat(14) {
            day.add(Calendar.DATE, 1)
            // Four-digit year, then two-digit month and day, the form the slot and booking calls
            // are given.
            val date = SimpleDateFormat("yyyy-MM-dd").format(day.time)
            val slots = call("POST", "appointment/getavailableslots", patient.token,
                """{"doc_id":$doctor,"appointment_date":"$date","tool":"Video"}""").getAsJsonObject("data").getAsJsonArray("expert_slots")
            // Takes the first slot the backend lists. A day with no slots moves on to the next
            // day.
            if (slots.size() > 0) {
                return call("POST", "appointment/patient/setappointment", patient.token,
                    """{"doc_id":$doctor,"appointment_date":"$date","appointment_time":"${slots[0].asString}","tool":"Video","symptoms":"Fever"}""")
                    .getAsJsonObject("data")
            }
        }
        // Reached only when none of the 14 days has a slot. The test then fails here rather than
        // later on a missing id.
        throw AssertionError("no free slot")
    }

    /**
     * Reads the appointment straight from the backend and takes element 0 of results. An empty
     * results array throws here.
     */
    private fun appointment(patient: FamilySupport.Patient, id: Int) =
        call("GET", "appointment/getappointment/$id", patient.token).getAsJsonObject("data").getAsJsonArray("results")[0].asJsonObject

    /**
     * Returns the details screen and its fragment only once the fragment holds a loaded
     * appointment, so callers can read its bindings at once.
     */
    private fun details(id: Int): Pair<AppointmentDetailsActivity, AppointmentDetailFragment> {
        // The id goes in as a string and ROLE_TYPE as 0.
        val intent = Intent(ApplicationProvider.getApplicationContext(), AppointmentDetailsActivity::class.java)
            .putExtra("APPOINTMENT_ID", id.toString())
            .putExtra("ROLE_TYPE", 0)
        val activity = Robolectric.buildActivity(AppointmentDetailsActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as AppointmentDetailFragment
        // Reading the bindings before the appointment is set would see fields not yet filled.
        until { fragment.appointment != null }
        return activity to fragment
    }

    /** The details of an appointment, whose call button starts its consultation. */
    @Test
    fun j45_showsAppointmentDetailsAndCallsFromThem() {
        val patient = newPatient("Leela")
        val id = book(patient, FREE_DOCTOR)["appointment_id"].asInt
        signInApp(patient)
        val (_, fragment) = details(id)
        // The status and id lines carry their labels, so the whole text is compared.
        assertEquals("Status: Confirmed", fragment.binding.tvStatus.text.toString())
        assertEquals("Appointment Id: $id", fragment.binding.tvAppointmentId.text.toString())
        // Only the end of the line is checked, since the doctor's name may follow a prefix.
        assertTrue(fragment.binding.tvPatienName.text.toString().endsWith("Farah Siddiqui"))
        // The header fills no gender, so its line shows no words of its own.
        assertEquals("", fragment.binding.tvGender.text.toString())
        assertEquals(View.VISIBLE, fragment.binding.call.visibility)
        // The doctor is reachable by her phone's push device.
        BookingSupport.registerDoctorDevice("farah.siddiqui@doctors.test")
        // The tap should start a consultation. The proof is the patient's consultation list at the
        // backend reaching a count of 1.
        fragment.binding.call.performClick()
        until { call("GET", "appointment/patient/consultationlist?page=1", patient.token).getAsJsonObject("data")["count"].asInt == 1 }
    }

    @Test
    fun j46_cancelsWithReason() {
        val patient = newPatient("Gita")
        val id = book(patient, FREE_DOCTOR)["appointment_id"].asInt
        signInApp(patient)
        val (activity, fragment) = details(id)
        // The cancel button has to be shown for this confirmed appointment before it can be
        // tapped.
        assertEquals(View.VISIBLE, fragment.binding.preButton.visibility)
        fragment.binding.preButton.performClick()
        // The dialog is a child fragment tagged dialog, and its view exists only after its
        // transaction runs. So the test waits for it before typing.
        until { fragment.childFragmentManager.findFragmentByTag("dialog")?.view != null }
        val dialog = fragment.childFragmentManager.findFragmentByTag("dialog") as CancelAppointmentDialog
        dialog.requireView().findViewById<EditText>(R.id.reason).setText("Travelling")
        dialog.requireView().findViewById<View>(R.id.submitButton).performClick()

        // Submitting finishes the screen. Once it is finishing, the cancel has been sent and the
        // backend can be read.
        until { activity.isFinishing }
        val cancelled = appointment(patient, id)
        assertEquals("Cancelled", cancelled["status"].asString)
        // The reason is stored exactly as typed.
        assertEquals("Travelling", cancelled["cancel_reason"].asString)
    }

    /** The cancel dialog that the system restores with its screen still cancels and closes the screen. */
    @Test
    fun j46_restoredCancelDialogStillCancels() {
        val patient = newPatient("Mala")
        val id = book(patient, FREE_DOCTOR)["appointment_id"].asInt
        signInApp(patient)
        val intent = Intent(ApplicationProvider.getApplicationContext(), AppointmentDetailsActivity::class.java)
            .putExtra("APPOINTMENT_ID", id.toString()).putExtra("ROLE_TYPE", 0)
        val controller = Robolectric.buildActivity(AppointmentDetailsActivity::class.java, intent).setup()
        // This is a local function, not a value, because recreate makes a new activity and
        // fragment. The fragment must be looked up again on each use, or the test would act on the
        // destroyed one.
        fun fragment() = controller.get().supportFragmentManager.findFragmentById(R.id.container) as AppointmentDetailFragment
        until { fragment().appointment != null }
        fragment().binding.preButton.performClick()
        until { fragment().childFragmentManager.findFragmentByTag("dialog")?.view != null }
        // Recreates the activity as on a configuration change. The dialog has to come back under
        // its tag with a view.
        controller.recreate()
        until { fragment().childFragmentManager.findFragmentByTag("dialog")?.view != null }
        val dialog = fragment().childFragmentManager.findFragmentByTag("dialog") as CancelAppointmentDialog
        dialog.requireView().findViewById<EditText>(R.id.reason).setText("Unwell")
        dialog.requireView().findViewById<View>(R.id.submitButton).performClick()
        // After recreate, controller.get() returns the new activity, so this waits on the screen
        // the restored dialog belongs to.
        until { controller.get().isFinishing }
        assertEquals("Cancelled", appointment(patient, id)["status"].asString)
    }

    @Test
    fun j47_downloadsInvoiceOfPaidAppointment() {
        val patient = newPatient("Usha")
        // This booking's answer carries an order_id besides the appointment id, and the payment
        // call below uses it.
        val booked = book(patient, PAID_DOCTOR)
        val id = booked["appointment_id"].asInt
        signInApp(patient)
        // The checkout answers unpaid; this test reports the payment as made itself.
        val start = Intent(ApplicationProvider.getApplicationContext(), BookAppointmentActivity::class.java).putExtra("arg_flow", "doctor_list")
        val booking = Robolectric.buildActivity(BookAppointmentActivity::class.java, start).setup().get()
        // Calls the activity's payment callback directly, using the order id from the booking, so
        // the app reports the payment itself.
        booking.onPaymentSuccess("pay_family_1", PaymentData(booked["order_id"].asString, "pay_family_1", "sig_family_1"))
        // A transaction id above zero shows that the backend recorded the payment.
        until { appointment(patient, id)["transaction_id"].asInt > 0 }

        val activity = Robolectric.buildActivity(MyAppointmentsActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as MyAppointmentsFragment
        // Lets the first load finish before the filter result is handed back.
        until { fragment.binding.llProgressBar.visibility != View.VISIBLE }
        // The filter screen answers with the status Confirmed.
        fragment.binding.tvFilter.performClick()
        // The filter screen is never run. Its intent only pairs with the result handed back next.
        val filter = shadowOf(activity).nextStartedActivityForResult.intent
        // The status goes under key 5 of a SparseArray. That array is put in a Bundle under
        // applied_filters_key, and the Bundle in the applied_filters extra.
        val slots = SparseArray<IdName>().apply { put(5, IdName(1, "Confirmed")) }
        val result = Intent().putExtra("applied_filters", Bundle().apply { putSparseParcelableArray("applied_filters_key", slots) })
        shadowOf(activity).receiveResult(filter, Activity.RESULT_OK, result)

        val list: RecyclerView = fragment.binding.rvAppointment
        // Waits for exactly one row and for its holder. findViewHolderForAdapterPosition gives
        // null for a row not yet laid out.
        until { list.adapter?.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.invoice).performClick()
        // The invoice tap opens a dialog whose download button starts the fetch. The dialog shown
        // right after that is kept, so the test can check it closes.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.download).performClick()
        val loading = ShadowDialog.getLatestDialog()

        var viewer: Intent? = null
        // nextStartedActivity removes each intent it returns, so every intent read is kept in
        // viewer. The wait ends on the first one whose action is ACTION_VIEW.
        until { shadowOf(activity).nextStartedActivity?.also { viewer = it }?.action == Intent.ACTION_VIEW }
        assertEquals("application/pdf", viewer!!.type)
        // The file is looked for in the daltetix-opd folder of external storage, named by the last
        // path segment of the viewer's uri.
        val file = File(android.os.Environment.getExternalStorageDirectory(), "daltetix-opd/" + viewer!!.data!!.lastPathSegment)
        // A PDF file starts with the bytes %PDF, so only the first four bytes are compared.
        assertTrue(file.readBytes().decodeToString(0, 4) == "%PDF")
        // The loading dialog must be gone by the time the viewer has been started.
        assertFalse(loading.isShowing)
    }
}
