/*
 * Exercises calls and presence between the app under Robolectric and a second party played by
 * CallsKit.Peer, a socket client of the test's own, against one backend started for the whole
 * class. Each test signs users in over REST to learn their ids and tokens, then logs the app in
 * through its real login screen. Waiting goes through waitFor, which idles the main looper, or
 * Peer.next, which reads the peer's queued socket events. Robolectric only records the screens and
 * services the app starts, so tests build each component from its recorded intent. CallsKit.setUp
 * before every test rebinds the app's socket emitter to that test's application, and tearDown
 * disconnects its socket.
 */
package com.daltetix.opd.jobs

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.daltetix.opd.Launcher
import com.daltetix.opd.R
import com.daltetix.opd.jobs.CallsKit.Peer
import com.daltetix.opd.jobs.CallsKit.Who
import com.daltetix.opd.jobs.CallsKit.api
import com.daltetix.opd.jobs.CallsKit.app
import com.daltetix.opd.jobs.CallsKit.login
import com.daltetix.opd.jobs.CallsKit.signIn
import com.daltetix.opd.jobs.CallsKit.start
import com.daltetix.opd.jobs.CallsKit.waitFor
import com.daltetix.opd.service.NotificationService
import com.daltetix.opd.ui.activity.CallingActivity
import com.daltetix.opd.ui.activity.ConsultationList
import com.daltetix.opd.ui.activity.FavouriteActivity
import com.daltetix.opd.ui.activity.FinishConferenceActivity
import com.daltetix.opd.ui.activity.IncomingCallActivity
import com.daltetix.opd.ui.activity.VideoConferenceScreen
import com.daltetix.opd.ui.activity.ui.consultation.ConsultationListFragment
import com.daltetix.opd.util.ErrorMessageParser
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.net.SocketTimeoutException
import java.util.zip.GZIPInputStream
import java.util.zip.InflaterInputStream

/** Calls between the app and a second device (a socket of the test's own), and presence. */
@RunWith(RobolectricTestRunner::class)
class CallsTest {

    companion object {
        const val PATIENT = "priya.sharma@patients.test"
        const val DOCTOR = "asha.kulkarni@doctors.test"
        const val OTHER_DOCTOR = "farah.siddiqui@doctors.test"

        /**
         * The backend starts once for the whole class rather than per test, so consultations and
         * device registrations made by one test stay on it for the later ones.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() = Launcher.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = Launcher.stopBackend()
    }

    @Before
    fun setUp() = CallsKit.setUp()

    @After
    fun tearDown() = CallsKit.tearDown()

    /**
     * Reads the presence the app itself has stored, not the backend's. Every id must appear as a
     * string: users 7 and 9 need both "7" and "9" in allUsers. A null at any step gives false.
     */
    private fun online(vararg who: Who): Boolean =
        ErrorMessageParser<Any>().getUsersStatus(app)?.allUsers?.toList()?.containsAll(who.map { "${it.id}" }) == true

    /**
     * The stored push status must belong to the same user id and be registered. A missing status
     * gives false.
     */
    private fun reachable(who: Who): Boolean =
        ErrorMessageParser<Any>().getFcmStatus(app, who.id)?.let { it.id == who.id && it.isFcmRegistered } == true

    /** A direct consultation the doctor opens with the patient; its id as the app carries it (base64). */
    private fun consultationOf(doctor: Who, patient: Who): String =
        api("POST", "appointment/patient/createconsultation", doctor.token, """{"to_user_id":${patient.id}}""")["data"].asJsonObject["consultation_id"].asString

    /**
     * Reads call_status as seen by the given user's token.
     */
    private fun status(id: String, who: Who): String =
        api("GET", "appointment/consultation/$id", who.token)["data"].asJsonObject["call_status"].asString

    /**
     * One id fills both appointment_id and consultation_id, with names and ids for both ends, in
     * the shape the peer emits as a request.
     */
    private fun request(from: Who, to: Who, id: String) = JSONObject().put("to", to.id).put("from", from.id)
        .put("appointment_id", id).put("consultation_id", id).put("fromname", from.name).put("toname", to.name)

    /** The app keeps who is online and who can be reached by push (each user apart), and tells its screens. */
    @Test
    fun presenceOfUsersIsKeptAndAnnounced() {
        val doctor = signIn(DOCTOR, "Doctor@123")
        val other = signIn(OTHER_DOCTOR, "Doctor@123")
        val me = signIn(PATIENT, "Patient@123")
        // Counts the app's user-list broadcasts. The receiver is registered before login so that
        // the first announcement is counted.
        var updates = 0
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) { updates++ }
        }, IntentFilter("com.daltetix.opd.UPDATED_USER_LIST_NOTIFICATION"))
        login(PATIENT, "Patient@123", doctor = false)
        // The peer connects as the doctor and sends init with the doctor's id. use closes its
        // socket when the block ends.
        Peer(doctor).use {
            waitFor("both users online") { online(doctor, me) && updates > 0 }
            waitFor("the patient's push registration") { reachable(me) }
            // Registers the other doctor's device over REST only. That doctor never opens a
            // socket.
            api("POST", "fcm/registerDevice", other.token, """{"device_identifier":"other-doctor-phone"}""")
            waitFor("the other doctor's push registration") { reachable(other) }
            // The patient is still reachable after another user's status came in, because statuses
            // are kept per user.
            assertTrue(reachable(me))
        }
        // Closing the peer's socket must make the app drop the doctor from its online list.
        waitFor("the doctor offline") { !online(doctor) }
    }

    /** Logs the patient in, and has the doctor's device call: returns the call screen its notification opens. */
    private fun ring(peer: Peer, doctor: Who, me: Who, id: String): IncomingCallActivity {
        // The request is only sent once the app's socket is known online. Before that, it could
        // not reach the app.
        waitFor("the patient online") { online(me) }
        peer.emit("request", request(doctor, me, id))
        // next drops earlier events, so the peer's queue is cleared up to the backend's
        // callrequest.
        peer.next("callrequest")
        var ring: Intent? = null
        // nextStartedService consumes each recorded start, so starts of other services are skipped
        // until the ringing service comes up.
        waitFor("the ringing service") { ring = shadowOf(app).nextStartedService; ring?.component?.className == NotificationService::class.java.name }
        assertEquals(NotificationService.ACTION_START_PLAYBACK, ring!!.action)
        // The start command is delivered by hand with flags 0 and start id 1, since Robolectric
        // does not run started services.
        val service = Robolectric.buildService(NotificationService::class.java, ring).create().startCommand(0, 1).get()
        val shown = shadowOf(service).lastForegroundNotification
        assertEquals("Call from ${doctor.name}", shown.extras.getString(Notification.EXTRA_TEXT))
        // setUp locked the keyguard. The call screen is built from the intent saved in the
        // full-screen PendingIntent, which the system would launch in that state.
        val incoming = start(IncomingCallActivity::class.java, shadowOf(shown.fullScreenIntent).savedIntent)
        assertEquals(doctor.name, incoming.findViewById<TextView>(R.id.caller_name).text.toString())
        return incoming
    }

    /** A request from the doctor rings, shows the call screen, and accepting opens the conference. */
    @Test
    fun incomingCallRingsAndAcceptOpensTheConference() {
        val doctor = signIn(DOCTOR, "Doctor@123")
        val me = signIn(PATIENT, "Patient@123")
        login(PATIENT, "Patient@123", doctor = false)
        Peer(doctor).use { peer ->
            val id = consultationOf(doctor, me)
            val incoming = ring(peer, doctor, me, id)
            incoming.findViewById<View>(R.id.accept).performClick()
            // Accepting records the start of the conference screen. Its extras are checked instead
            // of running it.
            val conference = shadowOf(incoming).nextStartedActivity
            assertEquals(VideoConferenceScreen::class.java.name, conference.component!!.className)
            assertEquals(id, conference.getStringExtra("CONFERENCE_ID"))
            // From the patient's side, to is the caller (the doctor) and from is the patient.
            assertEquals(doctor.id, conference.getIntExtra("to", -1))
            assertEquals(me.id, conference.getIntExtra("from", -1))
        }
    }

    /** The conference screen that accepting a call from [caller] opens for [me], the app's user. */
    private fun conference(id: String, caller: Who, me: Who): VideoConferenceScreen =
        start(VideoConferenceScreen::class.java, Intent(app, VideoConferenceScreen::class.java)
            .putExtra("CONFERENCE_ID", id).putExtra("appointment_id", id).putExtra("to", caller.id).putExtra("from", me.id)
            .putExtra("CALL_TYPE", "INCOMING").putExtra("ACTION_FROM_MY_APPOINTMENTS", false))

    /** The accepted call joins the room, tells the caller, and hanging up ends it on the after-call screen. */
    @Test
    fun conferenceJoinsAndHangUpShowsTheAfterCallScreen() {
        val doctor = signIn(DOCTOR, "Doctor@123")
        val me = signIn(PATIENT, "Patient@123")
        login(PATIENT, "Patient@123", doctor = false)
        Peer(doctor).use { peer ->
            waitFor("the patient online") { online(me) }
            val id = consultationOf(doctor, me)
            // Built with the extras that accepting sets, without going through the ring.
            val screen = conference(id, doctor, me)
            // Opening the conference sends call to the caller, with the patient's id as from.
            assertEquals(me.id, peer.next("call").getInt("from"))
            waitFor("the consultation active") { status(id, me) == "Active" }

            // hangUp walks the window's views for the Hang up button.
            hangUp(screen.window.decorView)
            assertEquals(id, peer.next("callend").getString("appointment_id"))
            waitFor("the consultation completed") { status(id, me) == "Completed" }
            val after = shadowOf(screen).nextStartedActivity
            assertEquals(FinishConferenceActivity::class.java.name, after.component!!.className)
            // The extra carries the id base64-decoded and parsed: an id of "MTI=" decodes to "12"
            // and so gives 12. Flag 0 is Base64.DEFAULT.
            assertEquals(String(Base64.decode(id, 0)).toInt(), after.getIntExtra("CONSULTATION_ID", 0))

            val finish = start(FinishConferenceActivity::class.java, after)
            // Only the unit suffix is checked, because the seconds count depends on timing.
            assertTrue(finish.findViewById<TextView>(R.id.duration).text.endsWith("Secs"))
            finish.findViewById<View>(R.id.btvClose).performClick()
            assertEquals(ConsultationList::class.java.name, shadowOf(finish).nextStartedActivity.component!!.className)
        }
    }

    /** The doctor's open conference takes the call that the patient's app echoes as a new intent, not a second screen. */
    @Test
    fun doctorsConferenceTakesTheEchoedCallItself() {
        val doctor = signIn(DOCTOR, "Doctor@123")
        val patient = signIn(PATIENT, "Patient@123")
        // This time the app runs as the doctor, and the peer plays the patient.
        login(DOCTOR, "Doctor@123", doctor = true)
        Peer(patient).use { peer ->
            waitFor("the doctor online") { online(doctor) }
            val id = consultationOf(doctor, patient)
            conference(id, patient, doctor)
            val call = peer.next("call")
            // Sends the call back with to and from swapped, as the patient's app echoes it.
            peer.emit("call", JSONObject().put("to", call.getInt("from")).put("appointment_id", call.getString("appointment_id")).put("from", call.getInt("to")))
            var again: Intent? = null
            waitFor("the conference started again") { again = shadowOf(app).nextStartedActivity; again?.component?.className == VideoConferenceScreen::class.java.name }
            // The app restarts the conference screen. A singleTask launch mode makes the system
            // deliver that start to the open screen as a new intent, so the manifest entry is
            // checked because Robolectric does not route it.
            assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.packageManager.getActivityInfo(again!!.component!!, 0).launchMode)
        }
    }

    /**
     * Searches depth-first and stops at the first match, since any short-circuits. It returns
     * false when no such button exists or the click has no listener.
     */
    private fun hangUp(view: View): Boolean {
        if (view is Button && view.text == "Hang up") return view.performClick()
        return view is ViewGroup && (0 until view.childCount).any { hangUp(view.getChildAt(it)) }
    }

    /**
     * The doctor's consultation history lists a paid consultation; its call chip
     * starts a call to the patient, which rings on the calling screen until the doctor cancels.
     */
    @Test
    fun doctorCallsBackFromHistoryAndCancelsWhileItRings() {
        val doctor = signIn(DOCTOR, "Doctor@123")
        val patient = signIn(PATIENT, "Patient@123")
        // The patient opens the consultation, and the backend answers with a payment order id.
        val order = api("POST", "appointment/patient/createconsultation", patient.token, """{"to_user_id":${doctor.id}}""")["data"].asJsonObject["order_id"].asString
        // Posting the payment callback for that order makes the consultation paid, so it is listed
        // in the doctor's history.
        api("POST", "payment/razorpayCallback", patient.token,
            """{"razorpay_order_id":"$order","razorpay_payment_id":"pay_calls1","razorpay_signature":"sig_calls1"}""")
        // The patient's socket is connected before the doctor logs in, so the call chip can find
        // the patient online.
        Peer(patient).use { peer ->
            login(DOCTOR, "Doctor@123", doctor = true)
            waitFor("the patient online") { online(patient) }
            val history = start(ConsultationList::class.java, Intent(app, ConsultationList::class.java))
            val rows = history.findViewById<RecyclerView>(R.id.rv_list)
            waitFor("the consultation row") { rows.childCount > 0 }
            val row = rows.getChildAt(0)
            assertTrue(row.findViewById<TextView>(R.id.tvPatienName).text.startsWith(patient.name))
            val call = row.findViewById<View>(R.id.call)
            // The chip must be enabled, since a disabled view would ignore performClick.
            assertTrue(call.isEnabled)
            call.performClick()

            // The call chip sends request to the patient, with the doctor's id as from.
            val request = peer.next("request")
            assertEquals(doctor.id, request.getInt("from"))
            var ringing: Intent? = null
            waitFor("the calling screen") { ringing = shadowOf(app).nextStartedActivity; ringing?.component?.className == CallingActivity::class.java.name }
            val calling = start(CallingActivity::class.java, ringing!!)
            assertTrue(calling.findViewById<TextView>(R.id.name).text.startsWith(patient.name))
            calling.findViewById<View>(R.id.cancel_btn).performClick()
            // Cancelling sends end with the same appointment id as the request.
            assertEquals(request.getString("appointment_id"), peer.next("end").getString("appointment_id"))
        }
    }

    /**
     * Starting a call to a favourite doctor sends a GELF event over UDP to the log host of the
     * settings, and the consultation history the patient opens is tracked as a screen view.
     */
    @Test
    fun usageIsTrackedAndLoggedToTheLogHost() {
        val me = signIn(PATIENT, "Patient@123")
        val doctor = signIn(DOCTOR, "Doctor@123")
        // Marks the doctor as a favourite over REST, so the favourites screen has one row with a
        // call chip.
        api("POST", "user/markUnmarkFavDoctors", me.token, """{"doctor_id":${doctor.id},"action":"Mark"}""")
        // The UDP socket is bound to the configured log host and port before the call. A datagram
        // sent before the bind would be lost.
        DatagramSocket(InetSocketAddress(app.getString(R.string.log_host), app.resources.getInteger(R.integer.log_port))).use { udp ->
            udp.soTimeout = 50
            login(PATIENT, "Patient@123", doctor = false)
            val favourites = start(FavouriteActivity::class.java, Intent(app, FavouriteActivity::class.java))
            val rows = favourites.findViewById<RecyclerView>(R.id.reclPatientList)
            waitFor("the favourite doctor") { rows.childCount > 0 }
            rows.getChildAt(0).findViewById<View>(R.id.call).performClick()
            // 65536 bytes holds the largest UDP payload, so the event is never cut short.
            val packet = DatagramPacket(ByteArray(65536), 65536)
            waitFor("the GELF event") { try { udp.receive(packet); true } catch (e: SocketTimeoutException) { false } }
            val bytes = packet.data.copyOf(packet.length)
            // The payload's first byte picks the decoding: 0x1f is read as gzip, 0x78 as zlib, and
            // anything else as plain bytes.
            val text = when {
                bytes[0] == 0x1f.toByte() -> GZIPInputStream(bytes.inputStream()).readBytes()
                bytes[0] == 0x78.toByte() -> InflaterInputStream(bytes.inputStream()).readBytes()
                else -> bytes
            }.toString(Charsets.UTF_8)
            val gelf = JSONObject(text)
            assertEquals("launch_appointment_direct", gelf.getString("_operation"))
            assertEquals("prod", gelf.getString("_environment"))
        }
        // Opened after the UDP socket is closed. This part checks only the screen-view logging.
        val history = start(ConsultationList::class.java, Intent(app, ConsultationList::class.java))
        // Its list arrives before the test ends, so that no answer reaches the next test's looper.
        val list = history.supportFragmentManager.fragments.filterIsInstance<ConsultationListFragment>().single()
        waitFor("the history list") { list.listResponse != null }
        val screen = history.getString(R.string.consultation_history)
        // Looks for the screen-view hit logged under the GAv4 tag, carrying the history screen's
        // title in its cd parameter.
        assertTrue(ShadowLog.getLogsForTag("GAv4").any { it.msg.contains("&cd=$screen") })
    }
}
