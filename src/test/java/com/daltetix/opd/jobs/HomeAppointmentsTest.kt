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
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.ui.activity.FilterActivity
import com.daltetix.opd.ui.activity.HomeActivity
import com.daltetix.opd.ui.activity.ui.ui.myappointments.MyAppointmentsFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    private fun find(manager: FragmentManager): MyAppointmentsFragment? =
        manager.fragments.firstNotNullOfOrNull { it as? MyAppointmentsFragment ?: find((it as Fragment).childFragmentManager) }

    private fun ids(fragment: MyAppointmentsFragment) = fragment.getAdapter()?.currentList?.map { it.id }

    @Test
    fun doctorSeesCompletedSearchesFiltersAndUpcoming() {
        val priya = HomeSupport.token("priya.sharma@patients.test", "Patient@123")
        val farah = HomeSupport.token("farah.siddiqui@doctors.test", "Doctor@123")
        val upcoming = HomeSupport.bookVideo(priya, 103, 1)["appointment_id"].asInt
        val done = HomeSupport.bookVideo(priya, 103, 2)["appointment_id"].asInt
        HomeSupport.call("DELETE", "appointment/patient/completeappointment/$done/0", farah)
        val cancelled = HomeSupport.bookVideo(priya, 103, 3)["appointment_id"].asInt
        HomeSupport.call("DELETE", "appointment/patient/cancelappointment/$cancelled/Travelling", priya)

        Launcher.signIn("farah.siddiqui@doctors.test", "Doctor@123")
        val home = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java).putExtra("roleType", 1)).setup().get()
        lateinit var list: MyAppointmentsFragment
        HomeSupport.waitFor("completed list and upcoming card") {
            val found = find(home.supportFragmentManager)
            if (found != null) list = found
            found != null && ids(list) == listOf(done) &&
                list.binding.upcomingAppointmentsPager.visibility == View.VISIBLE &&
                list.binding.upcomingAppointmentsPager.adapter?.count == 1
        }
        assertEquals(upcoming, list.filteredList.single().id)
        HomeSupport.waitFor("upcoming card") { "Priya Sharma" in HomeSupport.texts(list.binding.upcomingAppointmentsPager) }
        // The card offers no invoice.
        assertFalse("Invoice" in HomeSupport.texts(list.binding.upcomingAppointmentsPager))

        // The search looks through the loaded list by patient name.
        list.binding.searchView.setQuery("rahul", false)
        HomeSupport.waitFor("no match") { ids(list) == emptyList<Int>() }
        list.binding.searchView.setQuery("Priya", false)
        HomeSupport.waitFor("match") { ids(list) == listOf(done) }

        // The filter screen hands back the cancelled status (slot 5), as its Apply button does.
        list.binding.tvFilter.performClick()
        val filter = shadowOf(home).nextStartedActivityForResult
        assertEquals(FilterActivity::class.java.name, filter.intent.component!!.className)
        assertEquals("FILTER_TYPE_APPOINTMENT", filter.intent.getStringExtra("filterType"))
        val chosen = SparseArray<IdName>().apply { put(5, IdName(0, "Cancelled", true)) }
        val result = Intent().putExtra("applied_filters", Bundle().apply { putSparseParcelableArray("applied_filters_key", chosen) })
        shadowOf(home).receiveResult(filter.intent, Activity.RESULT_OK, result)
        HomeSupport.waitFor("cancelled list") { ids(list) == listOf(cancelled) }
        assertEquals("Filters (1)", list.binding.tvFilter.text.toString())
    }
}
