/*
 * Builds the signed-in doctor's profile screen from a data-bound layout and fills it from a view
 * model and two direct service calls. onCreateView inflates the binding and wires the toggle, both
 * chart listeners and the tab pager. onActivityCreated then creates the view model, registers
 * observer objects that are given this fragment, and starts the loads. The profile schedule passed
 * to setDoctorSchedule is held in a field until showScheduleDialogFor reads it and builds the week
 * table with fillDay and formatTime.
 */
package com.daltetix.opd.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.daltetix.opd.R
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.Account
import com.daltetix.opd.api.model.DoctorAccountEducation
import com.daltetix.opd.api.model.DoctorAccountSchedule
import com.daltetix.opd.api.model.DoctorProfileSchedule
import com.daltetix.opd.api.model.DoctorSchedule
import com.daltetix.opd.api.model.DoctorTimeSlot
import com.daltetix.opd.databinding.DoctorPersonalProfileViewFragmentBinding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.ui.adapter.GalleryPagerAdapter
import com.daltetix.opd.util.autoCleared
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * The signed-in doctor's own profile: picture, name, profile status, hospital, education and
 * languages, the in-person and video availability charts, and the basic details, education and
 * schedule tabs.
 */
class DoctorProfileViewFragment : Fragment(), FragmentCallbacks {

    /**
     * Read in onActivityCreated, so it must be injected before then; an unset lateinit throws on
     * access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var oyeHelpService: OyeHelpService

    /**
     * Set in onCreateView; the fill and set methods reach views through it, so they need a created
     * view.
     */
    var binding by autoCleared<DoctorPersonalProfileViewFragmentBinding>()

    /**
     * Assigned in onActivityCreated; any earlier use throws.
     */
    private lateinit var viewModel: DoctorProfileViewModel

    /**
     * 0 while the education and languages block is collapsed, 1 while it is expanded.
     */
    var scheduleIndex = 0

    /**
     * Null until setDoctorSchedule runs, and replaced whole by each later call.
     */
    private var doctorSchedule: DoctorProfileSchedule? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
                inflater, R.layout.doctor_personal_profile_view_fragment, container, false)
        // Arguments are start, top, end, bottom, so the arrow sits after the toggle text; 0 means
        // no drawable.
        binding.expandToggle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow, 0)
        binding.expandToggle.setOnClickListener(EducationToggleListener(this))
        binding.physicalScheduleChart.setOnClickListener(PhysicalScheduleClickListener(this))
        binding.videoScheduleChart.setOnClickListener(VideoScheduleClickListener(this))
        // The child fragment manager makes the pager's pages belong to this fragment rather than
        // to the activity.
        binding.viewPager.adapter = GalleryPagerAdapter(requireContext(), childFragmentManager)
        // Tabs are created from the adapter's page titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the view model outlives rotation but not the fragment's
        // removal.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DoctorProfileViewModel::class.java)
        // The observers are attached before the loads, so each result reaches them.
        viewModel.account.observe(viewLifecycleOwner, DoctorProfileAccountObserver(this))
        viewModel.education.observe(viewLifecycleOwner, EducationObserver(this))
        viewModel.accountSchedule.observe(viewLifecycleOwner, ScheduleObserver(this))
        viewModel.profileSchedule.observe(viewLifecycleOwner, DoctorProfileScheduleObserver(this))
        viewModel.loadAccount()
        viewModel.loadAccountEducation()
        viewModel.loadAccountSchedule()
        viewModel.loadProfileSchedule()
        // Both requests run on the io scheduler and deliver on the main thread, so their observers
        // may touch views.
        oyeHelpService.getProfileImage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(DoctorProfileImageObserver(this))
        oyeHelpService.getDoctorProfileStatus().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(DoctorProfileStatusObserver(this))
    }

    fun fillAccount(account: Account) {
        // Missing parts become empty strings: firstName "A" with a null last_name gives "A ", and
        // no user at all gives a single space.
        binding.doctorName.text = "${account.user?.firstName ?: ""} ${account.user?.last_name ?: ""}"
        // Names "English" and "Hindi" give "English, Hindi"; a null list clears the text.
        binding.languages.text = account.languages?.map { it.name }?.joinToString(", ") ?: ""
    }

    fun fillEducation(education: DoctorAccountEducation?) {
        // A null education clears both fields instead of leaving earlier text.
        binding.degreeTextView.text = education?.college?.degreeName ?: ""
        binding.skills.text = education?.specializationSkills?.map { it.specializationSkill }?.joinToString(", ") ?: ""
    }

    fun fillSchedule(schedule: DoctorAccountSchedule?) {
        binding.hospitalName.text = schedule?.hospital?.name ?: ""
    }

    /**
     * Kept for the availability chart dialogs.
     */
    fun setDoctorSchedule(schedule: DoctorProfileSchedule) {
        doctorSchedule = schedule
    }

    fun setStatus(status: String?) {
        // A null status clears the text.
        binding.profileStatus.text = status
    }

    /**
     * Shows the week's slots of the "physicalSchedule" or "videoSchedule" chart, split into morning
     * and evening by the start time. Any other type, or no schedule yet, shows "-" in every cell.
     */
    fun showScheduleDialogFor(type: String) {
        var schedule: DoctorSchedule? = null
        // Matching ignores case, so "PhysicalSchedule" also picks the in-person chart.
        if (type.equals("physicalSchedule", true)) {
            schedule = doctorSchedule?.physicalSchedule
        } else if (type.equals("videoSchedule", true)) {
            schedule = doctorSchedule?.videoSchedule
        }
        // With no parent, the layout params on the dialog layout's root are ignored.
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_doctor_appointment_list, null/* root*/)
        fillDay(dialogView, schedule?.monday, R.id.mondayMorningTextView, R.id.mondayEveningTextView)
        fillDay(dialogView, schedule?.tuesday, R.id.tuesdayMorningTextView, R.id.tuesdayEveningTextView)
        fillDay(dialogView, schedule?.wednesday, R.id.wednesdayMorningTextView, R.id.wednesdayEveningTextView)
        fillDay(dialogView, schedule?.thursday, R.id.thursdayMorningTextView, R.id.thursdayEveningTextView)
        fillDay(dialogView, schedule?.friday, R.id.fridayMorningTextView, R.id.fridayEveningTextView)
        fillDay(dialogView, schedule?.saturday, R.id.saturdayMorningTextView, R.id.saturdayEveningTextView)
        fillDay(dialogView, schedule?.sunday, R.id.sundayMorningTextView, R.id.sundayEveningTextView)

        val dialogBuilder = AlertDialog.Builder(requireContext())
        dialogBuilder.setTitle(" ")
        dialogBuilder.setView(dialogView)
        val alertDialog: AlertDialog = dialogBuilder.create()
        alertDialog.show()
        // The close listener is attached after create(), because it needs the dialog instance it
        // dismisses.
        dialogView.findViewById<View>(R.id.closeBtn).setOnClickListener(DismissClickListener(alertDialog))
    }

    /**
     * Slots of one half of the day are joined with newlines, e.g. "09:00 AM-10:00 AM\n11:00 AM-12:00 PM".
     */
    private fun fillDay(dialogView: View, slots: List<DoctorTimeSlot>?, morningId: Int, eveningId: Int) {
        // Slots with no start time are dropped before the split; a null list leaves "-" in both
        // cells.
        val withStart = slots.orEmpty().filter { it.startTime != null }
        // Each start time is formatted twice, for the split and for the text. "08:30:00UTC"
        // becomes "08:30 AM" and goes to the morning cell; "12:00:00UTC" becomes "12:00 PM" and
        // goes to the evening cell.
        val morning = withStart.filter { formatTime(it.startTime).contains("AM", true) }
                .joinToString("\n") { formatTime(it.startTime) + "-" + formatTime(it.endTime) }
        val evening = withStart.filter { formatTime(it.startTime).contains("PM", true) }
                .joinToString("\n") { formatTime(it.startTime) + "-" + formatTime(it.endTime) }
        dialogView.findViewById<TextView>(morningId).text = if (morning.isEmpty()) "-" else morning
        dialogView.findViewById<TextView>(eveningId).text = if (evening.isEmpty()) "-" else evening
    }

    /**
     * "14:30:00UTC" becomes "02:30 PM".
     */
    private fun formatTime(scheduleTime: String?): String {
        // Only the literal "UTC" is removed. A null end time returns "", so a slot shows as "09:00
        // AM-".
        val time = scheduleTime?.replace("UTC", "") ?: return ""
        // Both formatters use the default time zone, so the clock time is shown without a shift.
        // parse throws ParseException when the text does not start as HH:mm:ss.
        val inputFormat = SimpleDateFormat("HH:mm:ss")
        // Locale.ENGLISH keeps the marker as "AM" or "PM", which the split in fillDay depends on.
        val outputFormat = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
        return outputFormat.format(inputFormat.parse(time))
    }

    companion object {
        fun newInstance(): DoctorProfileViewFragment = DoctorProfileViewFragment()
    }
}
