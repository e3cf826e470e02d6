/*
 * Shows a screen for moving an existing appointment to a new date and slot. onCreateView reads the
 * current appointment time from the activity intent, fills the date and slot fields, and records
 * the date as appointmentDate. onActivityCreated runs afterward, so that date is set before it
 * builds the slot request for the view model. Two observers react to the fetched slots and to the
 * reschedule outcome, while click listeners handle the date picker, going back and submitting.
 */
package com.daltetix.opd.ui.activity.ui.ui.reschedule

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.daltetix.opd.R
import com.daltetix.opd.api.model.AvailableSlotReq
import com.daltetix.opd.databinding.RescheduleAppointmentFragmentBinding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.util.autoCleared
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject
import kotlin.jvm.internal.Ref

class RescheduleAppointmentFragment : Fragment(), FragmentCallbacks {

    /**
     * Set in onCreateView in yyyy/MM/dd form and sent as the date of the slot request; it stays
     * null when the intent time cannot be parsed.
     */
    internal var appointmentDate: String? = null
    internal var appointmentTime: String? = null

    internal lateinit var viewModel: RescheduleViewModel

    var binding: RescheduleAppointmentFragmentBinding by autoCleared()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    companion object Factory {
        fun create(): RescheduleAppointmentFragment = RescheduleAppointmentFragment()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RescheduleViewModel::class.java)
        viewModel.slotsLive.observe(viewLifecycleOwner, AppointmentResourceObserver(this))
        viewModel.rescheduleStatus.observe(viewLifecycleOwner, RescheduleObserver(this))

        val reqType = activity?.intent?.getStringExtra("ARG_APPOINTMENT_TYPE")
        // Any appointment type other than "Video", including a missing one, is requested as
        // "Physical", and a missing doc_id becomes 0.
        val availableSlotReq = AvailableSlotReq(if (reqType == "Video") "Video" else "Physical", activity?.intent?.getIntExtra("doc_id", 0), appointmentDate, getString(R.string.booking_type))
        viewModel .fetchAvailableSlots(availableSlotReq)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.reschedule_appointment_fragment,
                container,
                false
            )
        binding.previousButton.setOnClickListener (PreviousButtonClickListener(this))
        val reqType = activity?.intent?.getStringExtra("ARG_APPOINTMENT_TYPE")
        // The chip label and icon follow the same intent type check as the slot request.
        if (reqType == "Video") {
            binding.videoCall.setText("Video")
            binding.videoCall.setChipIconResource(R.drawable.ic_video_disabled)
        } else {
            binding.videoCall.setText("In Person")
            binding.videoCall.setChipIconResource(R.drawable.ic_in_person_large_orange)
        }


        try {


            // HH reads a 0-23 hour. Formatting is done with the
            // device's default locale.
            val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
            // The intent time must match the yyyy/MM/dd HH:mm:ss pattern; a mismatch lands in the
            // catch and leaves the date and slot fields as the layout set them.
            val d = sdf.parse(activity?.intent?.getStringExtra("ARG_APPOINTMENT_TIME"))
            val output: String =
                SimpleDateFormat("yyyy/MM/dd").format(d)
            val output2: String =
                SimpleDateFormat("dd-MM-yyyy").format(d)
            // hh with aa gives a 12-hour clock, so a 14:30:00 input shows as 02:30 PM in an
            // English locale.
            val output3: String = SimpleDateFormat("hh:mm aa").format(d)


            appointmentDate = output
            binding.dateTv.setText(output2)
            binding.slotText.setText(output3)


        } catch (e: ParseException) {
            e.printStackTrace()
        }
        binding.dateButtonLayout.setOnClickListener(RescheduleButtonClickListener(this))
        binding.nexButton.setOnClickListener(RescheduleSubmitClickListener(this))
        binding.nexButton.isEnabled = true
        return binding.root
    }

    /**
     * Reverses the slot text format, so "02:30 PM" parses to 14:30:00. Both patterns use the
     * default locale, so the AM/PM marker must be the one that locale writes.
     */
    internal fun to24HourTime(time12Hour: String): String {
        val time12HourSDF = SimpleDateFormat("hh:mm aa")
        val current12HrTime = time12HourSDF.parse(time12Hour)
        val code24Hours = SimpleDateFormat("HH:mm:ss")
        return code24Hours.format(current12HrTime)
    }

    internal fun monthName(num: Int): String {
        var monthName = ""
        // The month is 0-based as in Calendar.MONTH; values below 0 or above 12 return an empty
        // string.
        if (num < 0 || num > 12) {
            return monthName
        }
        try {
            val calendar = Calendar.getInstance()
            // Moving to day 1 first keeps the month change from overflowing. On the 31st, setting
            // month 1 would otherwise roll into March and name the wrong month.
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.MONTH, num)
            val simpleDateFormat = SimpleDateFormat("MMMM")
            monthName = simpleDateFormat.format(calendar.time)
            return monthName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return monthName
    }

    internal fun showDatePicker() {
        val c: Calendar = Calendar.getInstance()
        // Holders shared with the date-set listener
        val year = Ref.IntRef()
        year.element = c.get(Calendar.YEAR)
        val month = Ref.IntRef()
        month.element = c.get(Calendar.MONTH)
        val day = Ref.IntRef()
        day.element = c.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = activity?.let {
            DatePickerDialog(
                it,R.style.DatePickerDialogTheme,DateSetListener(this,year,month,day), year.element, month.element, day.element)
        }
        // One second before now disables past days while keeping today selectable.
        datePickerDialog?.datePicker?.minDate = (System.currentTimeMillis() - 1000)
        datePickerDialog?.show()
        // Colours are applied after show() because the dialog's buttons exist only once it has
        // been shown.
        datePickerDialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.appointment_msg
            )
        )
        datePickerDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.appointment_msg
            )
        )

    }

}
