/*
 * Drives the home screen in Robolectric against a backend started once for the class. Each test
 * signs an account in first and then builds HomeActivity with a roleType extra: 0 in the patient
 * tests and 1 in the doctor test. Data arriving over the network is awaited through
 * HomeSupport.waitFor, which runs the main looper in 100 ms slices for up to 20 seconds by
 * default. Drawer entries and clicks start further screens; their intents are taken from the
 * activity's shadow and built into those screens, whose toolbar title and WebView URL are then
 * checked.
 */
package com.daltetix.opd.jobs

import android.app.Activity
import android.content.Intent
import android.preference.PreferenceManager
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import com.daltetix.opd.Launcher
import com.daltetix.opd.R
import com.daltetix.opd.ui.activity.HomeActivity
import com.daltetix.opd.ui.activity.ui.ContactUsActivity
import com.daltetix.opd.ui.activity.ui.DoctorFAQActivity
import com.daltetix.opd.ui.activity.ui.PatientFAQActivity
import com.google.android.material.navigation.NavigationView
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The patient and doctor home dashboards, and the drawer's FAQ, contact and share entries.
 */
@RunWith(RobolectricTestRunner::class)
class HomeDashboardTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = Launcher.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = Launcher.stopBackend()
    }

    /**
     * Builds HomeActivity through create, start and resume (setup) with the given roleType extra;
     * the tests here pass 0 for a patient and 1 for a doctor.
     */
    private fun home(role: Int): HomeActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java).putExtra("roleType", role)
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
    }

    /** Picks a drawer entry as a tap would; returns the screen it starts. */
    private fun drawer(home: HomeActivity, item: Int): Intent {
        // performIdentifierAction runs the item's action as a tap would; nextStartedActivity then
        // pops the latest started intent from the shadow, so it must already have been started and
        // a later call sees the next one.
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        return shadowOf(home).nextStartedActivity
    }

    /**
     * Builds and fully sets up a screen from an intent the home screen started, so the tests check
     * it as it would render.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()

    /**
     * The booking is made one day ahead with a token from HomeSupport.token before the home screen
     * exists, so the backend already holds the unread notification; the badge must then read
     * exactly 1.
     */
    @Test
    fun patientHomeShowsNameAndUnreadCount() {
        // A free booking with Dr. Farah Siddiqui gives the patient one unread notification.
        HomeSupport.bookVideo(HomeSupport.token("priya.sharma@patients.test", "Patient@123"), 103, 1)
        Launcher.signIn("priya.sharma@patients.test", "Patient@123")
        val home = home(0)
        // Name and badge both come from network responses, so they are polled rather than asserted
        // once; the badge is read with safe calls because findViewById may give null until it is
        // inflated.
        HomeSupport.waitFor("patient name and badge") {
            home.findViewById<TextView>(R.id.tvDisplayName).text.toString() == "Priya Sharma" &&
                home.findViewById<TextView>(R.id.count)?.text?.toString() == "1"
        }
        // The stored city is read from default shared preferences once the profile has loaded,
        // which the wait above guarantees.
        assertEquals("Pune", PreferenceManager.getDefaultSharedPreferences(home).getString("city", null))
    }

    @Test
    fun doctorHomeShowsAccountAvailabilityAndInformationCenter() {
        Launcher.signIn("asha.kulkarni@doctors.test", "Doctor@123")
        // The login screen keeps the organisation of the account.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
            .putString("organizationName", "OPD").commit()
        // The organisation name is committed before the activity is built, so it is already in
        // preferences when the home screen starts.
        val home = home(1)
        // The availability switch lives in the drawer's first header view, not in the activity
        // layout, so it is found through getHeaderView(0); the wait expects it checked once the
        // doctor's status has loaded.
        val switch = home.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0).findViewById<SwitchMaterial>(R.id.switch1)
        HomeSupport.waitFor("doctor name and availability") {
            home.findViewById<TextView>(R.id.tvDisplayName).text.toString() == "Asha Kulkarni" && switch.isChecked
        }
        // The picture loads apart from the name, so it gets its own wait.
        HomeSupport.waitFor("doctor's picture in the drawer") { DoctorSupport.pictureShown(home.profileImage) }
        assertEquals("MBBS, MD", PreferenceManager.getDefaultSharedPreferences(home).getString("doctor_degree", null))
        assertTrue(home.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_information_center).isVisible)
        val faq = open(DoctorFAQActivity::class.java, drawer(home, R.id.nav_faqs))
        // The shadow's lastLoadedUrl gives the URL the FAQ screen loaded; the same nav_faqs id
        // opens DoctorFAQActivity here and PatientFAQActivity in the patient test.
        assertEquals("https://hospitals.clinic.example/doctorfaq", shadowOf(faq.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun patientDrawerOpensFaqContactAndShare() {
        Launcher.signIn("priya.sharma@patients.test", "Patient@123")
        val home = home(0)
        assertEquals("Version 1.0.28", home.findViewById<TextView>(R.id.versionTextView).text.toString())
        val faq = open(PatientFAQActivity::class.java, drawer(home, R.id.nav_faqs))
        assertEquals("FAQs", faq.findViewById<Toolbar>(R.id.toolbar2).title)
        assertEquals("https://clinic.example/patientfaq", shadowOf(faq.findViewById<WebView>(R.id.webview)).lastLoadedUrl)

        // The support e-mail line starts the contact screen; its intent is popped from the shadow
        // just as drawer() does.
        home.findViewById<TextView>(R.id.supportEmailTextView).performClick()
        val contact = open(ContactUsActivity::class.java, shadowOf(home).nextStartedActivity)
        assertEquals("Contact Us", contact.findViewById<Toolbar>(R.id.toolbar2).title)
        assertEquals("https://contact.example/contactus-mobile", shadowOf(contact.findViewById<WebView>(R.id.webview)).lastLoadedUrl)

        // Share must wrap an ACTION_SEND intent in a chooser; the inner intent sits in
        // EXTRA_INTENT and its text joins share_message with the two store links, each block set
        // off by a blank line.
        val chooser = drawer(home, R.id.nav_share)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(
            home.getString(R.string.share_message) + "\n\nAndroid App\nhttps://play.example/store/apps/details?id=com.daltetix.opd&hl=en" +
                "\n\niOS App\nhttps://apps.example/app/opd",
            share.getStringExtra(Intent.EXTRA_TEXT)
        )
    }
}
