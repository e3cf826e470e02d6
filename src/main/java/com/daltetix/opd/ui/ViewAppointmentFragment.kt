/*
 * Shows one appointment's details in a full-screen dialog. onCreate applies a full-screen,
 * no-title theme and reads the appointment key from the "param1" argument. onActivityCreated gets
 * AppointmentViewModel from the injected factory, observes its appointment data with
 * AppointmentsObserver, and requests the details only when that argument was present. The observer
 * then calls bindAppointment, which fills the text views and reformats the appointment time. The
 * close button gets a RetryClickListener built with this fragment.
 */
package com.daltetix.opd.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Appointments
import com.daltetix.opd.databinding.ViewAppointmentFragmentBinding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.util.autoCleared
import java.text.SimpleDateFormat
import javax.inject.Inject

class ViewAppointmentFragment : DialogFragment(), FragmentCallbacks {

    companion object {
    }

    /**
     * Stays null when no "param1" argument was supplied. In that case onActivityCreated skips the
     * load, and the dialog shows no appointment data.
     */
    private var paramValue: String? = null

    var binding by autoCleared<ViewAppointmentFragmentBinding>()

    private lateinit var viewModel: AppointmentViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.view_appointment_fragment, container, false)
        binding.closeButton.setOnClickListener(RetryClickListener(this))
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AppointmentViewModel::class.java)
        viewModel.appointmentLiveData.observe(viewLifecycleOwner, AppointmentsObserver(this))
        paramValue?.let { viewModel.loadAppointmentDetail(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the style is set before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
        arguments?.let {
            paramValue = it.getString("param1")
        }
    }

    internal fun bindAppointment(appointments : Appointments?){
        val firstName = appointments?.toUser?.firstName
        val lastName = appointments?.toUser?.last_name
        binding.patientName.text = "$firstName $lastName"
        // The "UTC" suffix is removed so the rest matches "yyyy/MM/dd HH:mm:ss". Parsing uses the
        // device's default time zone.
        val datetime = appointments?.time?.replace("UTC","")
        val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
        val startDateTime = sdf.parse(datetime)
        // The parsed time is shown twice: as weekday, short month name, day and year, and as
        // 12-hour time with an AM/PM marker. Both use the device's default locale, because no
        // locale is passed to SimpleDateFormat.
        val startDate = SimpleDateFormat("EEE, MMM d yyyy").format(startDateTime)
        val startTime = SimpleDateFormat("hh:mm a").format(startDateTime)
        binding.startime.text = "$startDate $startTime"
        binding.via.text = appointments?.tool
        binding.uhid.text = appointments?.uhid
        binding.appointmentIdTv.text = appointments?.id.toString()
        binding.symptoms.text = appointments?.symptoms
        binding.status.text = appointments?.status
    }

}
