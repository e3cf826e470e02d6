/*
 * Tests a doctor's MyAppointmentsFragment inside HomeActivity, using appointments set up over HTTP
 * beforehand. It covers the list and the upcoming pager, the search, the status filter and the row
 * buttons. Each test books through HomeSupport with a patient token and moves appointments to the
 * state it needs with direct calls. It then signs the doctor in and builds HomeActivity with
 * roleType 1. find locates the fragment anywhere in the fragment tree, and ids reads what the
 * list's adapter currently holds.
 */
package com.daltetix.opd.jobs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import com.daltetix.opd.Launcher
import com.daltetix.opd.R
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.ui.activity.FilterActivity
import com.daltetix.opd.ui.activity.HomeActivity
import com.daltetix.opd.ui.activity.ui.AppointmentDetailsActivity
import com.daltetix.opd.ui.activity.ui.ui.myappointments.MyAppointmentsFragment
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

/**
 * My appointments: the list, the local search by patient name, the filter and the upcoming
 * carousel, on the doctor's dashboard.
 */
@RunWith(RobolectricTestRunner::class)
class HomeAppointmentsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = Launcher.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = Launcher.stopBackend()
    }

    /**
     * Searches depth first through each fragment and its child manager. It returns the first
     * MyAppointmentsFragment, or null while none is attached.
     */
    private fun find(manager: FragmentManager): MyAppointmentsFragment? =
        manager.fragments.firstNotNullOfOrNull { it as? MyAppointmentsFragment ?: find((it as Fragment).childFragmentManager) }

    /**
     * Gives null while the adapter is unset, so any comparison with a list fails until then.
     */
    private fun ids(fragment: MyAppointmentsFragment) = fragment.getAdapter()?.currentList?.map { it.id }

    @Test
    fun doctorSeesCompletedSearchesFiltersAndUpcoming() {
        val priya = HomeSupport.token("priya.sharma@patients.test", "Patient@123")
        val farah = HomeSupport.token("farah.siddiqui@doctors.test", "Doctor@123")
        // Three bookings with doctor 103: one is left as it is, one is completed by the doctor,
        // and one is cancelled by the patient with the reason in the path.
        val upcoming = HomeSupport.bookVideo(priya, 103, 1)["appointment_id"].asInt
        val done = HomeSupport.bookVideo(priya, 103, 2)["appointment_id"].asInt
        HomeSupport.call("DELETE", "appointment/patient/completeappointment/$done/0", farah)
        val cancelled = HomeSupport.bookVideo(priya, 103, 3)["appointment_id"].asInt
        HomeSupport.call("DELETE", "appointment/patient/cancelappointment/$cancelled/Travelling", priya)

        Launcher.signIn("farah.siddiqui@doctors.test", "Doctor@123")
        val home = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java).putExtra("roleType", 1)).setup().get()
        lateinit var list: MyAppointmentsFragment
        // find runs on every poll because the fragment may not be attached yet. list keeps the
        // last one found.
        HomeSupport.waitFor("completed list and upcoming card") {
            val found = find(home.supportFragmentManager)
            if (found != null) list = found
            // The list must show only the completed booking, while the pager holds a single card.
            found != null && ids(list) == listOf(done) &&
                list.binding.upcomingAppointmentsPager.visibility == View.VISIBLE &&
                list.binding.upcomingAppointmentsPager.adapter?.count == 1
        }
        // filteredList holds the upcoming appointment that the pager shows.
        assertEquals(upcoming, list.filteredList.single().id)
        HomeSupport.waitFor("upcoming card") { "Priya Sharma" in HomeSupport.texts(list.binding.upcomingAppointmentsPager) }
        // The card offers no invoice.
        assertFalse("Invoice" in HomeSupport.texts(list.binding.upcomingAppointmentsPager))

        // The search looks through the loaded list by patient name.
        list.binding.searchView.setQuery("rahul", false)
        // No patient matches rahul, so the list empties.
        HomeSupport.waitFor("no match") { ids(list) == emptyList<Int>() }
        list.binding.searchView.setQuery("Priya", false)
        // Priya matches the patient's name, so the completed booking comes back.
        HomeSupport.waitFor("match") { ids(list) == listOf(done) }

        // The filter screen hands back the cancelled status (slot 5), as its Apply button does.
        list.binding.tvFilter.performClick()
        // The filter screen is never run. Its intent is checked and then used to hand back a
        // result.
        val filter = shadowOf(home).nextStartedActivityForResult
        assertEquals(FilterActivity::class.java.name, filter.intent.component!!.className)
        assertEquals("FILTER_TYPE_APPOINTMENT", filter.intent.getStringExtra("filterType"))
        // IdName(0, "Cancelled", true) goes under key 5 of the SparseArray, in a Bundle under
        // applied_filters_key, inside the applied_filters extra.
        val chosen = SparseArray<IdName>().apply { put(5, IdName(0, "Cancelled", true)) }
        val result = Intent().putExtra("applied_filters", Bundle().apply { putSparseParcelableArray("applied_filters_key", chosen) })
        shadowOf(home).receiveResult(filter.intent, Activity.RESULT_OK, result)
        HomeSupport.waitFor("cancelled list") { ids(list) == listOf(cancelled) }
        // The label counts the chosen filters, so one status gives Filters (1).
        assertEquals("Filters (1)", list.binding.tvFilter.text.toString())
    }

    /** Each button of a row in the doctor's list acts for itself: after the details, the report button does not open them again. */
    @Test
    fun doctorsRowButtonsDoNotActOnAnEarlierTap() {
        val priya = HomeSupport.token("priya.sharma@patients.test", "Patient@123")
        // A doctor of her own, so that the other test's lists stay as they are; her fee is paid.
        val order = HomeSupport.bookVideo(priya, 101, 4)
        val booked = order["appointment_id"].asInt
        // Reports the payment with the order id that the booking returned.
        HomeSupport.call("POST", "payment/razorpayCallback", priya,
            """{"razorpay_order_id":"${order["order_id"].asString}","razorpay_payment_id":"pay_home_1","razorpay_signature":"sig_home_1"}""")
        Launcher.signIn("asha.kulkarni@doctors.test", "Doctor@123")
        val home = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java).putExtra("roleType", 1)).setup().get()
        lateinit var list: MyAppointmentsFragment
        HomeSupport.waitFor("the list") { find(home.supportFragmentManager)?.also { list = it }?.getAdapter() != null }
        list.binding.tvFilter.performClick()
        val filter = shadowOf(home).nextStartedActivityForResult
        val chosen = SparseArray<IdName>().apply { put(5, IdName(0, "Confirmed", true)) }
        shadowOf(home).receiveResult(filter.intent, Activity.RESULT_OK,
            Intent().putExtra("applied_filters", Bundle().apply { putSparseParcelableArray("applied_filters_key", chosen) }))
        // Waits until the booked id is in the list and its row is laid out. indexOf gives -1 while
        // the id is missing, and no holder exists at -1.
        HomeSupport.waitFor("the confirmed appointment") {
            ids(list)?.indexOf(booked)?.let { list.binding.rvAppointment.findViewHolderForAdapterPosition(it) } != null
        }
        val row = list.binding.rvAppointment.findViewHolderForAdapterPosition(ids(list)!!.indexOf(booked))!!.itemView
        // Drains the intents started so far, so the next read sees only what the following tap
        // starts.
        while (shadowOf(home).nextStartedActivity != null) continue
        row.findViewById<View>(R.id.view_appointment).performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(AppointmentDetailsActivity::class.java.name, opened.component!!.className)
        // The details screen receives the id as a string.
        assertEquals("$booked", opened.getStringExtra("APPOINTMENT_ID"))
        val report = row.findViewById<View>(R.id.view_report)
        assertTrue(report.isShown)
        report.performClick()
        // The report tap must start nothing. If it repeated the earlier tap, the details screen
        // would be started a second time.
        assertEquals(null, shadowOf(home).nextStartedActivity)
    }
}
