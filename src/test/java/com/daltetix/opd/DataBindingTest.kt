/*
 * Inflates the appointment row layout through DataBindingUtil under the app theme. It then checks
 * that the generated implementation class comes back, that a pending-binding pass runs, that each
 * listed view reference is non-null, and that the binding can be found again from its root view.
 */
package com.daltetix.opd

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.daltetix.opd.binding.AppointmentListItemBinding
import com.daltetix.opd.binding.AppointmentListItemBindingImpl
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * DataBindingUtil finds the app's mapper and hands back the binding class of a layout, with
 * every view the screen reads in place.
 */
@RunWith(RobolectricTestRunner::class)
class DataBindingTest {

    @Test
    fun appointmentRowInflatesToItsBinding() {
        // Wrapping the application context in AppTheme lets the inflated layout resolve attributes
        // from that theme.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.AppTheme)
        val binding = DataBindingUtil.inflate<AppointmentListItemBinding>(
            LayoutInflater.from(context), R.layout.appointment_list_item, null, false)

        assertTrue(binding is AppointmentListItemBindingImpl)
        binding.executePendingBindings()
        listOf(binding.call, binding.imageView5, binding.invoice, binding.tvAppointmentBy,
            binding.tvAppointmentTime, binding.tvDoctorName, binding.tvSpecialization,
            binding.tvStatus, binding.viewAppointment, binding.viewReport).forEach { assertNotNull(it) }
        // getBinding on the root returns this same object only because inflate attached the
        // binding to its root view.
        assertSame(binding, DataBindingUtil.getBinding(binding.root))
    }
}
