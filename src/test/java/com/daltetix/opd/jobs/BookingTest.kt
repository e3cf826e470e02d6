/*
 * Drives the patient's booking paths under Robolectric against a local backend that is started
 * before and stopped after each test. Each test signs in through BookingSupport.home, opens the
 * Consult tab, acts on a doctor card, and then checks both the views and the backend's own records
 * through get. Clicks that start loading are followed by until, which retries a condition, rather
 * than by fixed sleeps. Robolectric only records the screens the app starts, so the tests take
 * each recorded intent and build the activity themselves with start. The two payment tests arm
 * Checkout.payNextOpen just before the tap that opens checkout, and they end by checking that the
 * DECLINED toast never appeared.
 */
package com.daltetix.opd.jobs

import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.daltetix.opd.Launcher
import com.daltetix.opd.OyeHelpApp
import com.daltetix.opd.R
import com.daltetix.opd.UserListListener
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.NotifyMe
import com.daltetix.opd.backend.BackendServer
import com.daltetix.opd.jobs.BookingSupport.doctorList
import com.daltetix.opd.jobs.BookingSupport.find
import com.daltetix.opd.jobs.BookingSupport.get
import com.daltetix.opd.jobs.BookingSupport.nextScreen
import com.daltetix.opd.jobs.BookingSupport.row
import com.daltetix.opd.jobs.BookingSupport.start
import com.daltetix.opd.Launcher.until
import com.daltetix.opd.ui.activity.DoctorProfileViewActivity
import com.daltetix.opd.ui.activity.FavouriteActivity
import com.daltetix.opd.ui.activity.FilterActivity
import com.daltetix.opd.ui.activity.ui.BookAppointmentActivity
import com.daltetix.opd.ui.activity.ui.DirectConsultationActivity
import com.daltetix.opd.ui.activity.ui.doctor.DoctorProfileFragment
import com.daltetix.opd.ui.activity.ui.ui.appointment.AppointmentConfirmedFragment
import com.daltetix.opd.ui.activity.ui.ui.appointment.AppointmentStep4Fragment
import com.daltetix.opd.ui.activity.ui.ui.appointment.AppointmentStepFragment
import com.daltetix.opd.ui.favourite.FavouriteDoctorListFragment
import com.razorpay.Checkout
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.json.JSONArray
import org.json.JSONObject
import java.util.Calendar

/** Finding doctors, their profile, favourites, notify me, booking and instant consultation. */
// A tall screen, so that every doctor card of the list is laid out at once.
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class BookingTest {

    /**
     * Both payment tests assert at the end that this toast never appeared. showedToast compares
     * the whole text, so this must match the app's message word for word.
     */
    private val DECLINED = "No payment service is reachable: the payment was not made"

    /**
     * The backend runs per test, unlike the calls tests, so no test here sees backend changes made
     * by another.
     */
    @Before
    fun startBackend() = Launcher.startBackend()

    @After
    fun stopBackend() = Launcher.stopBackend()

    /**
     * Reads the names from laid-out child views, not from the adapter, so only cards on screen
     * count. The tall-screen qualifier is what lets three doctors give three children here.
     */
    private fun names(list: RecyclerView): List<String> =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_doctor_name).text.toString() }

    /** The Consult tab lists the doctors; a search narrows the list. */
    @Test
    fun consultTabListsAndSearchesDoctors() {
        // doctorList returns only after all three cards are shown, so the search starts from the
        // full list.
        val fragment = doctorList(BookingSupport.home())
        // false only sets the query text without submitting it, so the narrowing below depends on
        // the list reacting to text changes.
        fragment.searchView.setQuery("Farah", false)
        until { fragment.reclPatientList.childCount == 1 }
        assertEquals(listOf("Farah Siddiqui"), names(fragment.reclPatientList))
    }

    /**
     * Returns null while the row is not laid out yet. The until calls in pick rely on this to
     * retry until the row exists.
     */
    private fun rowOf(rows: RecyclerView, text: String) = (0 until rows.childCount).map { rows.getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.tv_filter_name).text.toString() == text }

    /** Picks [value] under the filter [type] on the filter screen and applies it. */
    private fun pick(screen: FilterActivity, type: Int, value: String) {
        // The ?. yields null for a missing row, so until retries until the type row exists and
        // takes the click. Picking a type fills rvSubFilter, which is why the value is looked up
        // in a second wait.
        until { rowOf(screen.findViewById(R.id.rvFilterType), screen.getString(type))?.performClick() == true }
        until { rowOf(screen.findViewById(R.id.rvSubFilter), value)?.findViewById<View>(R.id.tv_filter_check)?.performClick() == true }
        // Apply leaves the result on the filter screen. The caller reads it from the shadow and
        // hands it back to the list.
        screen.findViewById<View>(R.id.apply_btn).performClick()
    }

    /** The filter screen narrows the list by gender, by specialisation, by mode, and a filter without a mode drops it. */
    @Test
    fun filtersNarrowTheDoctorList() {
        val home = BookingSupport.home()
        val list = doctorList(home)
        fun filter(type: Int, value: String) {
            list.tvFilter.performClick()
            // The list starts the filter screen for a result. Taking the recorded request keeps
            // its request code, and receiveResult needs that code to route the answer back.
            val request = shadowOf(home).nextStartedActivityForResult.intent
            val screen = start<FilterActivity>(request)
            pick(screen, type, value)
            // Delivers the picked result to the home activity as the system would when the filter
            // screen finishes.
            shadowOf(home).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        }
        filter(R.string.gender, "Male")
        until { names(list.reclPatientList) == listOf("Rahul Mehta") }
        // The male doctor no longer appears in the expected result, so each pass replaces the
        // earlier filter instead of adding to it.
        filter(R.string.specialization, "Dermatologist")
        until { names(list.reclPatientList) == listOf("Farah Siddiqui") }
        filter(R.string.mode_of_consult, "In Person")
        until { names(list.reclPatientList).sorted() == listOf("Asha Kulkarni", "Rahul Mehta") }
        // The language pick carries no mode, and the list grows back to all three doctors.
        filter(R.string.language, "Hindi")
        until { list.reclPatientList.childCount == 3 }
        // The label counts one applied filter, so the earlier mode filter was dropped, not kept
        // beside the language.
        assertEquals("Filters (1)", list.tvFilter.text.toString())
    }

    /** The values that the list hands through the filter screen come back beside the chosen gender, not as it or as other filters. */
    @Test
    fun filterScreenKeepsTheChosenGenderBesideHandedThroughValues() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Three extras keyed by string resources are handed in as the list hands them through: a
        // count, an online flag and a comma-separated id list.
        val screen = start<FilterActivity>(Intent(app, FilterActivity::class.java).putExtra("filterType", "FILTER_TYPE_DOCTOR")
            .putExtra(app.getString(R.string.multiple), "2").putExtra(app.getString(R.string.online), "true")
            .putExtra(app.getString(R.string.logicalOrIds), "101,102"))
        pick(screen, R.string.gender, "Male")
        // The result is a sparse array keyed by slot number, read from the bundle under
        // applied_filters.
        val chosen = shadowOf(screen).resultIntent.getBundleExtra("applied_filters")!!.getSparseParcelableArray<IdName>("applied_filters_key")!!
        // Only the gender's slot, 9, is filled. Slots 10 and 11 stay null even though three extras
        // were handed in.
        assertEquals("Male", chosen[9].name)
        assertEquals(null, chosen[10])
        assertEquals(null, chosen[11])
    }

    /**
     * A doctor card opens the profile, whose video chart shows the weekly schedule; a user list
     * without a busy list still tells the profile whether the doctor can take a video call.
     */
    @Test
    fun doctorCardOpensProfileAndSchedule() {
        val home = BookingSupport.home()
        // Tapping the card records a start of the profile screen, and nextScreen waits for it.
        row(doctorList(home).reclPatientList, "Asha Kulkarni").performClick()
        val profile = start<DoctorProfileViewActivity>(nextScreen(home))
        // The name arrives from the backend after the screen is set up, so it is polled.
        until { profile.findViewById<TextView>(R.id.textView6).text.toString() == "Asha Kulkarni" }
        profile.findViewById<View>(R.id.video_view_availability_chart).performClick()
        // Runs the posted work so that the chart's dialog exists before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("09:00 AM-01:00 PM", dialog.findViewById<TextView>(R.id.mondayMorningTextView).text.toString())
        assertEquals("05:00 PM-09:00 PM", dialog.findViewById<TextView>(R.id.mondayEveningTextView).text.toString())

        // The fragment's docId is the id the user list must contain for the profile to treat the
        // doctor as online.
        val doctor = find(profile, DoctorProfileFragment::class.java)!!.docId
        // The listener is driven directly with a built payload, without going through a socket.
        val listener = UserListListener(profile.application as OyeHelpApp)
        // The stand-in's socket may send its own list in between, so the list is fed until the chip shows it.
        until {
            // The payload has only allusers, with no busy list, which is the case under test.
            listener.call(JSONObject().put("allusers", JSONArray().put(doctor)))
            shadowOf(Looper.getMainLooper()).idle()
            profile.findViewById<TextView>(R.id.videoCall).text.toString() == "VIDEO CALL"
        }
    }

    /** The heart on a card marks the doctor; the favourites screen lists him. */
    @Test
    fun heartMarksFavouriteListedInFavourites() {
        val home = BookingSupport.home()
        row(doctorList(home).reclPatientList, "Rahul Mehta").findViewById<View>(R.id.favouriteImageView).performClick()
        // Waits for the backend to hold the favourite before the favourites screen fetches its
        // list. Otherwise the list could load empty.
        until { get("user/getAllFavDoctors").toString().contains("Rahul") }
        val favourites = start<FavouriteActivity>(android.content.Intent(home, FavouriteActivity::class.java))
        // find returns only a resumed fragment, so this waits for the fragment to be on screen and
        // to show exactly one card.
        until { find(favourites, FavouriteDoctorListFragment::class.java)?.reclPatientList?.childCount == 1 }
        assertEquals(listOf("Rahul Mehta"), names(find(favourites, FavouriteDoctorListFragment::class.java)!!.reclPatientList))
    }

    /** "Notify me" on an offline doctor's card subscribes the patient and says so. */
    @Test
    fun notifyMeOnOfflineDoctor() {
        val home = BookingSupport.home()
        val call = row(doctorList(home).reclPatientList, "Rahul Mehta").findViewById<TextView>(R.id.call)
        // An offline doctor's call chip reads NOTIFY ME instead of offering a call.
        assertEquals("NOTIFY ME", call.text.toString())
        call.performClick()
        // The subscription is confirmed on the backend first. The snackbar is checked after that.
        until { get("user/doctorProfile/102").asJsonObject["is_notify_me"].asBoolean }
        // snackbar returns null until one is shown, so until keeps polling.
        until { snackbar(home) == home.getString(R.string.notified) }
    }

    /** An answer that comes after the favourites screen is closed is dropped, not a crash. */
    @Test
    fun notifyMeAnswerAfterLeavingFavourites() {
        val home = BookingSupport.home()
        val errors = mutableListOf<Throwable>()
        // Collects every error RxJava hands to its global handler, so a late answer that fails
        // after the screen is gone ends up in errors.
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        try {
            val screen = Robolectric.buildActivity(FavouriteActivity::class.java, android.content.Intent(home, FavouriteActivity::class.java)).setup()
            until { find(screen.get(), FavouriteDoctorListFragment::class.java) != null }
            // The request is sent and the screen is destroyed at once, so the backend's answer
            // comes back to a fragment that is gone.
            find(screen.get(), FavouriteDoctorListFragment::class.java)!!.sendNotification(NotifyMe("Subscribe", 102), "Subscribe")
            screen.pause().stop().destroy()
            until { get("user/doctorProfile/102").asJsonObject["is_notify_me"].asBoolean }
            // The backend has stored the subscription by now. The pause gives its answer time to
            // reach the app, and idle then runs whatever it posted.
            Thread.sleep(500)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(emptyList<Throwable>(), errors)
        } finally {
            // Resets in finally so the collecting handler never carries over to later tests, even
            // when an assertion fails.
            RxJavaPlugins.reset()
        }
    }

    /** Book a video appointment from a card through the four steps, pay, and see it confirmed. */
    @Test
    fun bookAppointmentAndPay() {
        val home = BookingSupport.home()
        // The appointment button, not the call chip, opens the four-step booking screen.
        row(doctorList(home).reclPatientList, "Asha Kulkarni").findViewById<View>(R.id.appointment).performClick()
        val booking = start<BookAppointmentActivity>(nextScreen(home))
        // Step one is a symptom, step two is who the visit is for, and step three is mode, date
        // and slot.
        pickSymptomAndGoOn(booking)
        pickSelfAndGoOn(booking)
        until { find(booking, AppointmentStepFragment::class.java) != null }
        booking.findViewById<View>(R.id.video_call).performClick()
        booking.findViewById<View>(R.id.date_btn).performClick()
        // Calendar.add rolls over months and years, so the 31st of December gives the 1st of
        // January of the next year.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DATE, 1) }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months are zero-based, like Calendar.MONTH, so the value passes through
            // unchanged.
            updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        val slot = booking.findViewById<TextView>(R.id.slot_tv)
        // Slots load after the date is set. The chip is tapped again until an AlertDialog with its
        // list view appears.
        until { slot.performClick(); ShadowDialog.getLatestDialog() is AlertDialog && (ShadowDialog.getLatestDialog() as AlertDialog).listView != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it.getChildAt(0), 0, 0) }
        booking.findViewById<View>(R.id.nex_button).performClick()
        until { find(booking, AppointmentStep4Fragment::class.java) != null }
        // Armed right before the tap on step four that opens checkout.
        Checkout.payNextOpen()
        booking.findViewById<View>(R.id.nex_button).performClick()
        until { find(booking, AppointmentConfirmedFragment::class.java) != null }
        // The confirmed screen is not enough on its own: the backend's first appointment must also
        // be Confirmed.
        assertEquals("Confirmed", get("appointment/all").asJsonArray[0].asJsonObject["status"].asString)
        assertFalse(ShadowToast.showedToast(DECLINED))
    }

    /** Consult now with an online doctor: symptoms, who for, pay, and the call request. */
    @Test
    fun consultNowAndPay() {
        // A doctor is offered for a call when online and reachable: here by her phone's push device.
        BookingSupport.registerDoctorDevice("asha.kulkarni@doctors.test")
        val home = BookingSupport.home()
        // The call chip is offered because the doctor's device was registered above.
        row(doctorList(home).reclPatientList, "Asha Kulkarni").findViewById<View>(R.id.call).performClick()
        val consult = start<DirectConsultationActivity>(nextScreen(home))
        pickSymptomAndGoOn(consult)
        // Armed before the member step, because on this path the next tap after choosing the
        // member opens checkout; there is no scheduling step.
        Checkout.payNextOpen()
        pickSelfAndGoOn(consult)
        // Polls the patient's first page of consultations until one shows a Paid payment status.
        until { get("appointment/patient/consultationlist?page=1").toString().contains("\"payment_status\":\"Paid\"") }
        val consultation = get("appointment/patient/consultationlist?page=1").toString()
        assertTrue(consultation, consultation.contains("Kulkarni"))
        // Once paid, the call request goes to the doctor, who has no socket open: by push.
        until { BackendServer.takePushes().any { it.startsWith("{\"to\":101,") && it.contains("Priya") } }
        assertFalse(ShadowToast.showedToast(DECLINED))
    }

    /**
     * Shared by booking and consulting. It waits for symptoms to load, picks the first, and goes
     * on.
     */
    private fun pickSymptomAndGoOn(activity: androidx.fragment.app.FragmentActivity) {
        val symptoms = activity.findViewById<RecyclerView>(R.id.symptom_list)
        until { symptoms.childCount > 0 }
        symptoms.getChildAt(0).findViewById<View>(R.id.symptom).performClick()
        activity.findViewById<View>(R.id.nex_button).performClick()
    }

    private fun pickSelfAndGoOn(activity: androidx.fragment.app.FragmentActivity) {
        // The members list is null before its step is shown and may be hidden while loading, so
        // both cases are waited out.
        until { activity.findViewById<RecyclerView>(R.id.rvMembersList)?.let { it.visibility == View.VISIBLE && it.childCount > 0 } == true }
        activity.findViewById<RecyclerView>(R.id.rvMembersList).getChildAt(0).findViewById<RadioButton>(R.id.memberRadioButton).performClick()
        activity.findViewById<View>(R.id.nex_button).performClick()
    }

    /**
     * Looks up the Material snackbar's text view in the window. It gives null while no snackbar is
     * shown.
     */
    private fun snackbar(activity: android.app.Activity): String? =
        activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
}
