/*
 * Lets a doctor view and edit their schedule. onCreateView inflates the binding, fills the
 * slot-duration picker and attaches listeners. onActivityCreated runs later, so the binding
 * already exists when the observers start. The schedule observer calls bindSchedule, which copies
 * a loaded schedule into the checkboxes and into selectedHospital and slotDuration. The update
 * button's listener receives this fragment. saveSchedule reads the same controls and fields back
 * and sends them through the view model.
 */
package com.daltetix.opd.ui.activity.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.daltetix.opd.AppExecutors
import com.daltetix.opd.R
import com.daltetix.opd.api.model.DoctorAccountSchedule
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.Modes
import com.daltetix.opd.binding.DataBindingComponentImpl
import com.daltetix.opd.databinding.DoctorScheduleFragmentBinding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.util.autoCleared
import javax.inject.Inject

class DoctorScheduleFragment : Fragment(), FragmentCallbacks {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var applicationComponent: AppExecutors
    private lateinit var viewModel: DoctorViewModel
    /**
     * selectedHospital and slotDuration are read by saveSchedule and overwritten by bindSchedule,
     * including with null when a schedule lacks them.
     */
    internal var selectedHospital: IdName? = null
    internal var slotDuration: Int? = null
    private var dataBindingComponent: DataBindingComponent = DataBindingComponentImpl(this)

    var binding by autoCleared<DoctorScheduleFragmentBinding>()

    companion object {
        fun newInstance() = DoctorScheduleFragment()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to this fragment, and its factory is supplied by injection
        // before this runs.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DoctorViewModel::class.java)
        viewModel.accountScheduleLiveData.observe(viewLifecycleOwner,
                ScheduleResourceObserver(this)
        )
        viewModel.hospitalsLiveData.observe(
                viewLifecycleOwner,
                IdNamesObserver(this)
        )
        viewModel.profileScheduleLiveData.observe(viewLifecycleOwner,
                DoctorScheduleObserver(this)
        )
        // The fetches start only after every observer is registered, so each result reaches its
        // observer.
        viewModel.fetchDoctorAccountSchedule()
        viewModel.fetchAllHospitals()
        viewModel.fetchDoctorProfileSchedule()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.doctor_schedule_fragment,
                container, false)
        binding.updateButton.setOnClickListener(ParentActionClickListener(this))
        // Each timing_duration entry must be an integer string, or toInt throws. For example, "15"
        // becomes IdName(dataId = 15, name = "15 minutes").
        val stringArray = resources.getStringArray(R.array.timing_duration)
        val durations = mutableListOf<IdName>()
        stringArray.forEach {
            durations.add(IdName(
                    dataId = it.toInt(),
                    name = "$it minutes"
            ))
        }
        binding.slotTimeEdit.setItems(durations)
        binding.slotTimeEdit.setOnItemSelectedListener(DataIdSelectListener(this))
        binding.hospitalNameEdit.setOnItemSelectedListener(IdNameSelectListener(this))
        return binding.root
    }

    internal fun saveSchedule() {
        // slotDuration!! throws if no duration has been bound or selected. isAppointmentOnly is always the
        // inverse of the video-calls checkbox.
        val schedule = DoctorAccountSchedule(
                hospital = selectedHospital,
                modes = Modes(
                        slotDuration = slotDuration!!,
                        isPhysicallyAvailable = binding.inPerson.isChecked,
                        isDigitallyAvailable = binding.isDigtallyAvailable.isChecked,
                        isVideoAvailable = binding.videoCalls.isChecked,
                        isAutoConfirm = binding.autoConfirm.isChecked,
                        isAppointmentOnly = !binding.videoCalls.isChecked
                )
        )
        // The observer is registered only once, so repeated saves do not stack duplicate
        // observers. Any observer already present also skips registration.
        if (!viewModel.updateStatusLiveData.hasObservers()) {
            viewModel.updateStatusLiveData.observe(
                    viewLifecycleOwner,
                    ResourceStatusObserver(this)
            )
        }
        viewModel.updateDoctorAccountSchedule(schedule)
    }

    internal fun bindSchedule(schedule: DoctorAccountSchedule?) {
        // A null schedule or missing field leaves the checkbox unchecked.
        binding.autoConfirm.isChecked = schedule?.modes?.isAutoConfirm ?: false
        binding.inPerson.isChecked = schedule?.modes?.isPhysicallyAvailable ?: false
        binding.videoCalls.isChecked = schedule?.modes?.isVideoAvailable ?: false
        binding.isDigtallyAvailable.isChecked = schedule?.modes?.isDigitallyAvailable ?: false
        binding.hospitalNameEdit.setText(schedule?.hospital?.name)
        // The label uses the picker's "<n> minutes" format, and no duration shows empty text.
        binding.slotTimeEdit.setText(schedule?.modes?.slotDuration?.let { "$it minutes" } ?: "")
        this.selectedHospital = schedule?.hospital
        // A loaded schedule with no duration leaves slotDuration null until the user picks one,
        // and saving before then throws.
        slotDuration = schedule?.modes?.slotDuration
    }

}
