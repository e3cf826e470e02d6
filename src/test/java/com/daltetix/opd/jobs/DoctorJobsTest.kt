/*
 * Drives the doctor's screens under Robolectric against a backend that is shared by every test in
 * the class, checking both what the screen shows and what the server stored afterwards. Each test
 * first signs in through DoctorSupport.signIn, which writes the session into default shared
 * preferences, so it must run before any screen is built. Screens are then built with open, and
 * the intent each one starts is taken with nextScreen. Views are clicked directly, and
 * asynchronous loads are awaited with until, which re-evaluates its block. Results are read back
 * over HTTP with call and the token that signIn returned.
 */
package com.daltetix.opd.jobs

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.daltetix.opd.Launcher
import com.daltetix.opd.R
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.Launcher.call
import com.daltetix.opd.jobs.DoctorSupport.find
import com.daltetix.opd.jobs.DoctorSupport.nextScreen
import com.daltetix.opd.jobs.DoctorSupport.open
import com.daltetix.opd.jobs.DoctorSupport.pick
import com.daltetix.opd.jobs.DoctorSupport.signIn
import com.daltetix.opd.jobs.DoctorSupport.snackbar
import com.daltetix.opd.Launcher.until
import com.daltetix.opd.ui.InformationCenterVideoFragment
import com.daltetix.opd.ui.VideoCueListener
import com.daltetix.opd.ui.activity.BasicInformationFragment
import com.daltetix.opd.ui.activity.DoctorPersonalProfileViewActivity
import com.daltetix.opd.ui.activity.DoctorProfileViewFragment
import com.daltetix.opd.ui.activity.InformationCenterActivity
import com.daltetix.opd.ui.activity.OPDWebViewActivity
import com.daltetix.opd.ui.activity.ui.AppointmentDetailsActivity
import com.daltetix.opd.ui.activity.ui.InformationCenterDetailActivity
import com.daltetix.opd.ui.activity.ui.DoctorScheduleFragment
import com.daltetix.opd.ui.activity.ui.main.RescheduleAppointmentActivity
import com.daltetix.opd.ui.activity.ui.main.overview.AppointmentDetailFragment
import com.daltetix.opd.ui.activity.ui.ui.reschedule.RescheduleAppointmentFragment
import com.daltetix.opd.ui.favourite.InformationCenterFragment
import com.google.android.material.navigation.NavigationView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.Calendar

/**
 * The doctor's jobs against the stand-in backend (started afresh for this class, so
 * the demo doctors' state is this class's own).
 */
@RunWith(RobolectricTestRunner::class)
class DoctorJobsTest {

    /**
     * The backend starts once before the first test and stops after the last, so bookings and
     * schedule edits made by one test stay visible to the tests that run after it.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = Launcher.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = Launcher.stopBackend()
    }

    /**
     * Lets a snackbar still showing time out and hide: the snackbar queue is one static object for
     * every test of the JVM, and a snackbar left current would hold back the next test's.
     */
    @After
    fun settle() {
        // idleFor advances the paused main looper's clock and runs every task due within those
        // five seconds, without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    }

    /** A new doctor's Draft profile opens the web form; leaving it while still Draft shows the error. */
    @Test
    fun draftDoctorGetsProfileFormAndCannotLeaveIt() {
        // newDraftDoctor builds a unique mobile number from the nanosecond clock, so each run gets
        // a doctor whose profile is still Draft, untouched by other tests.
        signIn(DoctorSupport.newDraftDoctor("Doctor@123"), "Doctor@123")
        // Only the target class of the launcher's intent is checked here; open then builds the
        // activity that the intent names.
        val intent = Launcher.launch()
        assertEquals(OPDWebViewActivity::class.java.name, intent.component!!.className)
        val form = open<OPDWebViewActivity>(intent)
        assertEquals("https://hospitals.example/doctors-information-mobile", shadowOf(form.webView).lastLoadedUrl)

        // Clicking android.R.id.home reproduces the toolbar's up button being pressed.
        shadowOf(form).clickMenuItem(android.R.id.home)
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        // text searches the dialog's whole view tree for the errorText view and returns null if no
        // such TextView exists.
        assertEquals(form.getString(R.string.error_profile_update),
            DoctorSupport.text(ShadowDialog.getLatestDialog().window!!.decorView, R.id.errorText))
        // The activity must still be open after the back attempt, which proves the Draft profile
        // blocked leaving.
        assertFalse(form.isFinishing)
    }

    /** The drawer header opens the doctor's profile with the picture; the schedule tab saves a new hospital and slot length. */
    @Test
    fun doctorViewsProfileAndChangesScheduleHospital() {
        // The token is kept so that the saved schedule can be read back from the server after the
        // UI update.
        val token = signIn("rahul.mehta@doctors.test", "Doctor@123")
        val home = DoctorSupport.doctorHome()
        home.findViewById<NavigationView>(R.id.nav_view)!!.getHeaderView(0).findViewById<View>(R.id.card_view)!!.performClick()
        val intent = nextScreen(home)
        assertEquals(DoctorPersonalProfileViewActivity::class.java.name, intent.component!!.className)
        val profile = open<DoctorPersonalProfileViewActivity>(intent)
        val view = find(profile, DoctorProfileViewFragment::class.java)!!
        // The profile loads asynchronously, so the hospital name is awaited before the doctor's
        // name is asserted.
        until { view.binding.hospitalName.text.toString() == "Lakeside Clinic" }
        assertEquals("Rahul Mehta", view.binding.doctorName.text.toString())
        // pictureShown is true only once Glide's request on the view has completed, not while it
        // is pending.
        until { DoctorSupport.pictureShown(find(profile, BasicInformationFragment::class.java)!!.binding.profileIcon) }

        // Selecting tab index 2 is what brings DoctorScheduleFragment into view, as the next
        // line's lookup relies on.
        view.binding.tabLayout.getTabAt(2)!!.select()
        // find returns only resumed fragments, so this is null until the tab resumes; a null chain
        // prints as "null", which keeps the wait going.
        until { find(profile, DoctorScheduleFragment::class.java)?.binding?.hospitalNameEdit?.text.toString() == "Lakeside Clinic" }
        val schedule = find(profile, DoctorScheduleFragment::class.java)!!
        // The click sits inside the wait so it is retried until the hospital dialog actually
        // shows, since the hospital list may not have arrived yet.
        until {
            schedule.binding.hospitalNameEdit.performClick()
            ShadowDialog.getLatestDialog()?.isShowing == true
        }
        // pick selects the dialog row whose label matches exactly, then idles the looper so the
        // selection handler runs before the next click.
        pick("City Care Hospital")
        schedule.binding.slotTimeEdit.performClick()
        pick("30 minutes")
        schedule.binding.updateButton.performClick()
        until { snackbar(profile) == "Updated Successfully" }

        // Reads the stored schedule back so the test checks what the server kept, not just what
        // the UI showed.
        val saved = call("GET", "user/doctorAccountSchedule", token).getAsJsonObject("data")
        assertEquals("City Care Hospital", saved.getAsJsonObject("hospital")["name"].asString)
        assertEquals(30, saved.getAsJsonObject("modes")["slot_duration"].asInt)
        // The fees are not on this screen and stay as they were.
        assertEquals(700, saved.getAsJsonObject("modes")["physical_charge"].asInt)
    }

    /** The drawer switch shows the server's availability and turning it off takes the doctor offline. */
    @Test
    fun doctorGoesOffline() {
        val token = signIn("farah.siddiqui@doctors.test", "Doctor@123")
        val home = DoctorSupport.doctorHome()
        val switch = home.findViewById<NavigationView>(R.id.nav_view)!!.getHeaderView(0).findViewById<SwitchCompat>(R.id.switch1)!!
        // The switch becomes checked only after the server's availability has been applied to it,
        // so clicking it earlier could toggle the wrong state.
        until { switch.isChecked }
        switch.performClick()
        // The server is polled until it reports Offline, because the switch's request completes
        // asynchronously.
        until { call("GET", "user/availability", token).getAsJsonObject("data")["availability"].asString == "Offline" }
        // The default of true makes a missing availability key fail the assertion, so the app must
        // actively store false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(home).getBoolean("availability", true))
    }

    /** A confirmed appointment is moved to another day and slot from its details. */
    @Test
    fun doctorReschedulesAppointment() {
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        val date = java.text.SimpleDateFormat("yyyy/MM/dd").format(tomorrow.time)
        // The appointment is booked and paid for tomorrow at 12:30:00 with doctor 103 over HTTP,
        // so only the reschedule itself goes through the UI.
        val id = DoctorSupport.bookAndPay(103, "Video", date, "12:30:00")
        val token = signIn("farah.siddiqui@doctors.test", "Doctor@123")
        // openReschedule reaches the reschedule screen through the appointment details, the same
        // way the doctor's list does.
        val reschedule = openReschedule(id)
        val form = find(reschedule, RescheduleAppointmentFragment::class.java)!!
        // The form starts at the booked slot, in the afternoon.
        assertEquals("12:30 PM", form.binding.slotText.text.toString())

        form.binding.dateButtonLayout.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val later = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 2) }
        // Calendar.MONTH is zero-based, which matches the month convention
        // DatePickerDialog.updateDate expects, so no adjustment is needed.
        picker.updateDate(later.get(Calendar.YEAR), later.get(Calendar.MONTH), later.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The slot list for the new date loads asynchronously, so the slot field is clicked again
        // until an AlertDialog shows.
        until {
            form.binding.slotText.performClick()
            (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true
        }
        // The label "11:30 AM" is expected to reach the server as 11:30:00, just as the booked
        // 12:30:00 appeared above as "12:30 PM".
        pick("11:30 AM")
        form.binding.nexButton.performClick()
        until { snackbar(reschedule) == "Your Appointment has been rescheduled successfully" }

        // The first result's Time field holds the date and time together, for example 2024/05/10
        // 11:30:00.
        val moved = call("GET", "appointment/getappointment/$id", token).getAsJsonObject("data").getAsJsonArray("results")[0].asJsonObject
        assertEquals(java.text.SimpleDateFormat("yyyy/MM/dd").format(later.time) + " 11:30:00", moved["Time"].asString)
    }

    /** A slot booked by someone else meanwhile is refused, and the screen does not report it done. */
    @Test
    fun refusedRescheduleIsNotReportedDone() {
        val date = java.text.SimpleDateFormat("yyyy/MM/dd").format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }.time)
        // The booking is at 15:00:00 tomorrow, the value the final assertion expects to survive
        // unchanged.
        val id = DoctorSupport.bookAndPay(103, "Video", date, "15:00:00")
        val token = signIn("farah.siddiqui@doctors.test", "Doctor@123")
        val reschedule = openReschedule(id)
        val form = find(reschedule, RescheduleAppointmentFragment::class.java)!!
        until {
            form.binding.slotText.performClick()
            (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true
        }
        // "04:00 PM" is 16:00, the exact slot the next line books for the same doctor before the
        // form is submitted, so the request must fail.
        pick("04:00 PM")
        DoctorSupport.bookAndPay(103, "Video", date, "16:00:00")
        form.binding.nexButton.performClick()
        // The wait is on the view model's status rather than the UI, because an error shows no
        // success message to wait for.
        until { form.viewModel.rescheduleStatus.value?.status == ResponseStatus.ERROR }

        // null means text found no snackbar text anywhere in the window.
        assertEquals(null, snackbar(reschedule))
        // The button stays enabled so the doctor can try another slot.
        assertTrue(form.binding.nexButton.isEnabled)
        val kept = call("GET", "appointment/getappointment/$id", token).getAsJsonObject("data").getAsJsonArray("results")[0].asJsonObject
        assertEquals("$date 15:00:00", kept["Time"].asString)
    }

    /** Opens the appointment's details as the doctor's list does and follows its RESCHEDULE button. */
    private fun openReschedule(id: Int): RescheduleAppointmentActivity {
        // The details screen is built directly from an intent carrying the appointment id as a
        // string.
        val details = open<AppointmentDetailsActivity>(Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), AppointmentDetailsActivity::class.java)
            .putExtra("APPOINTMENT_ID", id.toString()).putExtra("ROLE_TYPE", 1))
        // The button's label turns to RESCHEDULE only after the appointment has loaded, and
        // clicking it earlier would act on no data.
        until { find(details, AppointmentDetailFragment::class.java)?.binding?.nexButton?.text == "RESCHEDULE" }
        find(details, AppointmentDetailFragment::class.java)!!.binding.nexButton.performClick()
        // open resolves the activity class from the started intent's component and casts it to the
        // return type.
        return open(nextScreen(details))
    }

    /** A confirmed in-person appointment past its end is marked complete from its details. */
    @Test
    fun doctorCompletesPastInPersonAppointment() {
        // weekday(MONDAY, -1) steps back at least one day to a Monday; on a Wednesday that is two
        // days ago, and on a Monday it is seven days ago, so the 14:00 appointment is always past.
        val id = DoctorSupport.bookAndPay(101, "Physical", DoctorSupport.weekday(Calendar.MONDAY, -1), "14:00:00")
        val token = signIn("asha.kulkarni@doctors.test", "Doctor@123")
        val details = open<AppointmentDetailsActivity>(Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), AppointmentDetailsActivity::class.java)
            .putExtra("APPOINTMENT_ID", id.toString()).putExtra("ROLE_TYPE", 1))
        // The label COMPLETE is awaited because it appears only once the loaded appointment is
        // in-person and already past its end.
        until { find(details, AppointmentDetailFragment::class.java)?.binding?.nexButton?.text == "COMPLETE" }
        find(details, AppointmentDetailFragment::class.java)!!.binding.nexButton.performClick()
        until { snackbar(details) == "Your Appointment has been marked Completed successfully" }

        val done = call("GET", "appointment/getappointment/$id", token).getAsJsonObject("data").getAsJsonArray("results")[0].asJsonObject
        assertEquals("Completed", done["status"].asString)
    }

    /** The drawer's Information Center lists the server's files and videos, cues a video and opens a PDF. */
    @Test
    fun doctorOpensInformationCenterPdf() {
        signIn("asha.kulkarni@doctors.test", "Doctor@123")
        val home = DoctorSupport.doctorHome()
        val nav = home.findViewById<NavigationView>(R.id.nav_view)!!
        assertTrue(nav.menu.findItem(R.id.nav_information_center).isVisible)
        // performIdentifierAction runs the menu item's handler just as a tap on the drawer entry
        // would.
        nav.menu.performIdentifierAction(R.id.nav_information_center, 0)
        val center = open<InformationCenterActivity>(nextScreen(home))
        val fragment = find(center, InformationCenterFragment::class.java)!!
        val list: RecyclerView = fragment.binding.rvInformationCenter
        // Both counts must be 2, because the adapter can know its items before the rows are laid
        // out, and getChildAt needs the rows.
        until { list.adapter?.itemCount == 2 && list.childCount == 2 }
        assertEquals(listOf("Hand hygiene at the clinic", "Teleconsultation checklist"),
            (0 until 2).map { DoctorSupport.text(list.getChildAt(it), R.id.tv_title) })
        until { fragment.binding.videoViewPager.adapter?.count == 2 }
        // A ready player cues the first video by its id.
        val cued = mutableListOf<Any>()
        // The proxy records only cueVideo's first argument and returns null for every call, which
        // is enough for a listener that only cues.
        val player = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(YouTubePlayer::class.java)) { _, method, args ->
            if (method.name == "cueVideo") cued += args[0]
            null
        } as YouTubePlayer
        // Calling onReady directly stands in for the player library's callback, so no real player
        // is needed.
        VideoCueListener(find(center, InformationCenterVideoFragment::class.java)!!).onReady(player)
        assertEquals(listOf("M7lc1UVf-VE"), cued)

        // FileProvider keeps the storage roots it read first in this JVM, and each test has its own.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // Clicking the first row's read button opens that file; the started intent is checked for
        // a PDF view action.
        list.getChildAt(0).findViewById<View>(R.id.read_btn)!!.performClick()
        val pdf = nextScreen(center)
        assertEquals(Intent.ACTION_VIEW, pdf.action)
        assertEquals("application/pdf", pdf.type)
    }

    /** An information item that is no PDF opens on a screen of its own, under its title. */
    @Test
    fun informationItemOpensUnderItsTitle() {
        // Only the title is asserted; the media extras are there just to reach the non-PDF screen.
        val detail = open<InformationCenterDetailActivity>(Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(),
            InformationCenterDetailActivity::class.java).putExtra("title", "Clinic map").putExtra("media_type", "png").putExtra("media_url", ""))
        assertEquals("Clinic map", detail.findViewById<TextView>(R.id.tv_title).text.toString())
    }
}
