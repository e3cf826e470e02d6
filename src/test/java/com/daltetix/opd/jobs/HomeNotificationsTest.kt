/*
 * Checks the notification list and push handling against the backend. The first test books two
 * video appointments through HomeSupport and reads the unread count from fcm/getUserNotifications.
 * It then follows the home badge into NotificationActivity and compares each change in its
 * NotificationFragment with the count the backend reports. The second test registers a device for
 * each user, books, and collects the queued push payloads. Each payload is replayed as a Firebase
 * messaging intent into MyFirebaseMessagingService, and the notification's content intent is
 * followed to the appointment details.
 */
package com.daltetix.opd.jobs

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.daltetix.opd.Launcher
import com.daltetix.opd.R
import com.daltetix.opd.backend.BackendServer
import com.daltetix.opd.fcm.MyFirebaseMessagingService
import com.daltetix.opd.ui.activity.HomeActivity
import com.daltetix.opd.ui.activity.NotificationActivity
import com.daltetix.opd.ui.activity.ui.AppointmentDetailsActivity
import com.daltetix.opd.ui.favourite.NotificationFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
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
 * View notifications and mark one or all read; open an appointment from a push message.
 */
@RunWith(RobolectricTestRunner::class)
class HomeNotificationsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = Launcher.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = Launcher.stopBackend()
    }

    /**
     * HomeSupport.call returns only the response's data member; the count is kept as a string, so
     * callers compare it with strings such as "0".
     */
    private fun unread(token: String) =
        HomeSupport.call("GET", "fcm/getUserNotifications", token).asJsonObject["unread_notification_count"].asString

    @Test
    fun bellListsNotificationsAndMarksOneThenAllRead() {
        val priya = HomeSupport.token("priya.sharma@patients.test", "Patient@123")
        HomeSupport.bookVideo(priya, 103, 1)
        HomeSupport.bookVideo(priya, 103, 2)
        // The count is read after the bookings rather than assumed to be 2, since other tests of
        // the class share the same backend and may have left notifications.
        val count = unread(priya).toInt()
        Launcher.signIn("priya.sharma@patients.test", "Patient@123")
        val home = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java).putExtra("roleType", 0)).setup().get()
        HomeSupport.waitFor("badge") { home.findViewById<TextView>(R.id.count)?.text?.toString() == "$count" }
        home.findViewById<TextView>(R.id.count).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(NotificationActivity::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(NotificationActivity::class.java, intent).setup().get()
        // The list is the NotificationFragment placed in R.id.container; its binding exposes the
        // RecyclerView, the chip and the header.
        val list = (screen.supportFragmentManager.findFragmentById(R.id.container) as NotificationFragment)
        // A view holder at position 1 means at least two rows are bound, so row 0 can be read
        // safely.
        HomeSupport.waitFor("two rows") { list.binding.rvNotificationList.findViewHolderForAdapterPosition(1) != null }
        val row = list.binding.rvNotificationList.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Appointment confirmed", row.findViewById<TextView>(R.id.tv_title).text.toString())
        // The bookings were just made, so the newest row's date must begin with the today_at
        // string.
        assertTrue(row.findViewById<TextView>(R.id.tv_notification_date).text.startsWith(screen.getString(R.string.today_at)))

        // Tapping a row marks that one notification read, so the backend count must drop by
        // exactly one.
        row.performClick()
        HomeSupport.waitFor("one read") { unread(priya) == "${count - 1}" }

        // The unread toggle lists only those left unread.
        list.binding.markAllChip.performClick()
        HomeSupport.waitFor("unread only") { list.binding.rvNotificationList.adapter?.itemCount == count - 1 }

        // Clicking the header marks every notification read; the count must reach "0" and the list
        // must again hold all count rows.
        list.binding.headerText.performClick()
        HomeSupport.waitFor("all read") { unread(priya) == "0" }
        HomeSupport.waitFor("list again") { list.binding.rvNotificationList.adapter?.itemCount == count }
    }

    /** A new booking pushes to the doctor's and to the patient's registered device; each push opens the appointment. */
    @Test
    fun pushOfNewAppointmentOpensItsDetails() {
        val farah = HomeSupport.token("farah.siddiqui@doctors.test", "Doctor@123")
        val priya = HomeSupport.token("priya.sharma@patients.test", "Patient@123")
        // Registering a device gives each user an address for pushes; the takePushes call before
        // booking drains whatever was queued, so the next call returns only the pushes of this
        // booking.
        HomeSupport.call("POST", "fcm/registerDevice", farah, """{"device_identifier":"farah-phone","platform":"android"}""")
        HomeSupport.call("POST", "fcm/registerDevice", priya, """{"device_identifier":"priya-phone","platform":"android"}""")
        BackendServer.takePushes()
        val booked = HomeSupport.bookVideo(priya, 103, 3)["appointment_id"].asInt
        // Each push is parsed and keyed by its "to" user id; getValue fails the test if the push
        // to 103 or to 201 is missing, and associateBy would keep only the last of two pushes to
        // the same id.
        val pushes = BackendServer.takePushes().map { JsonParser.parseString(it).asJsonObject }.associateBy { it["to"].asInt }
        opensDetails(pushes.getValue(103), "farah.siddiqui@doctors.test", "Doctor@123", "New appointment", booked)
        opensDetails(pushes.getValue(201), "priya.sharma@patients.test", "Patient@123", "Appointment confirmed", booked)
        // A later push, shown in the same place, opens its own appointment, not the earlier one.
        val next = HomeSupport.bookVideo(priya, 103, 4)["appointment_id"].asInt
        // single fails unless exactly one push of the later booking is addressed to 201.
        val later = BackendServer.takePushes().map { JsonParser.parseString(it).asJsonObject }.single { it["to"].asInt == 201 }
        opensDetails(later, "priya.sharma@patients.test", "Patient@123", "Appointment confirmed", next)
    }

    /**
     * Signs in as the push's recipient and hands the service a MESSAGING_EVENT intent: the title
     * and body go in as gcm.notification extras and each data field as a string extra. The service
     * is then created and given one start command. Exactly one notification must be in the
     * manager, on channel opd_notifications, and its content intent must target
     * AppointmentDetailsActivity. That screen is built from the intent and must show the booked
     * appointment's id.
     */
    private fun opensDetails(push: JsonObject, email: String, password: String, title: String, booked: Int) {
        // The push service hands the message to the app as FCM would.
        Launcher.signIn(email, password)
        val context = ApplicationProvider.getApplicationContext<Context>()
        val message = Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "opd")
            .putExtra("gcm.notification.title", push["notification"].asJsonObject["title"].asString)
            .putExtra("gcm.notification.body", push["notification"].asJsonObject["body"].asString)
        // Every data value is put as a string, as FCM delivers data fields; asString would throw
        // on a nested JSON object or array.
        for ((key, value) in push["data"].asJsonObject.entrySet()) message.putExtra(key, value.asString)
        Robolectric.buildService(MyFirebaseMessagingService::class.java, message).create().startCommand(0, 1)

        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(title, shadowOf(shown).contentTitle)
        assertEquals("opd_notifications", shown.channelId)
        // savedIntent from the PendingIntent's shadow is the intent a tap on the notification
        // would start.
        val open = shadowOf(shown.contentIntent).savedIntent
        assertEquals(AppointmentDetailsActivity::class.java.name, open.component!!.className)

        val details = Robolectric.buildActivity(AppointmentDetailsActivity::class.java, open).setup().get()
        HomeSupport.waitFor("details of the booked appointment") {
            HomeSupport.texts(details.window.decorView).contains("Appointment Id: $booked")
        }
    }
}
