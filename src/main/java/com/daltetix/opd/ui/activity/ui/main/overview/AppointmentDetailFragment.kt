/*
 * Shows one appointment, chosen by an ID passed in the fragment arguments, and decides which
 * buttons, labels and call controls appear from the viewer's role type, the appointment status and
 * the current time. newInstance stores the ID, onCreate reads it back together with a role type
 * from default shared preferences, and onActivityCreated builds the view models, observes the
 * appointment data with an AppointmentsObserver given this fragment and then asks for the detail
 * to load. bindAppointment fills the binding from an Appointments value and keeps it in the
 * appointment field, which the menu, updateCallButton, canJoinCall and requestConsultation later
 * read. A local broadcast receiver listens only while the fragment is resumed.
 */
package com.daltetix.opd.ui.activity.ui.main.overview

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Html
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.Appointments
import com.daltetix.opd.api.model.ConsultationReq
import com.daltetix.opd.api.model.User
import com.daltetix.opd.databinding.AppointmentDetailsFragmentBinding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.ui.AddNewPrescriptionActivity
import com.daltetix.opd.ui.AppointmentViewModel
import com.daltetix.opd.ui.activity.ui.doctor.DoctorProfileViewModel
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.ErrorMessageParser
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.autoCleared
import io.socket.client.Socket
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class AppointmentDetailFragment : Fragment(), FragmentCallbacks {
    /**
     * Set in onAttach only when the host implements ActionListener; otherwise it stays null.
     */
    internal var listener: ActionListener? = null
    internal lateinit var doctorProfileViewModel: DoctorProfileViewModel

    private var title: String? = null
    private lateinit var viewModel: AppointmentViewModel
    /**
     * Last value passed to bindAppointment; null before the first bind, so the report menu item
     * and requestConsultation see null until then.
     */
    internal var appointment: Appointments? = null
    internal lateinit var mActivity: BaseActivity

    /**
     * Starts as an empty string; onCreate replaces it with the argument value, which is null when
     * newInstance was given a null ID because the key is then never written.
     */
    private var appointmentId: String? = ""

    internal var roleType: Int? = 0

    var binding by autoCleared<AppointmentDetailsFragmentBinding>()

    /**
     * One receiver instance per fragment, so the register in onResume and the unregister in
     * onPause act on the same object.
     */
    private val updateReceiver: BroadcastReceiver = UserListUpdateReceiver(this)

    @Inject
    lateinit var oyeHelpService: OyeHelpService

    @Inject
    lateinit var socket: Socket

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    interface ActionListener {
        fun onAction()
    }

    companion object {

        /**
         * A null ID leaves the bundle empty, so onCreate reads null and onActivityCreated skips
         * loading.
         */
        fun newInstance(appointmentId: String?) = AppointmentDetailFragment().apply {
            val args = Bundle()
            appointmentId?.let { args.putString("APPOINTMENT_ID", appointmentId) }
            arguments = args
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(
            AppointmentViewModel::class.java
        )
        doctorProfileViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(DoctorProfileViewModel::class.java)
        // The observer is tied to the view lifecycle, so it stops receiving updates once the view
        // is destroyed; it is attached before the load request so the loaded result is not missed.
        viewModel.appointmentLiveData.observe(viewLifecycleOwner, AppointmentsObserver(this))
        appointmentId?.let { viewModel.loadAppointmentDetail(it) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context of both types is stored as both; any context that is neither type throws.
        if (context is ActionListener) {
            listener = context
        }
        if (context is BaseActivity) {
            this@AppointmentDetailFragment.mActivity = context
        } else if (context !is ActionListener) {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            appointmentId = it.getString("APPOINTMENT_ID")
        }
        // Role type comes from default shared preferences here, while bindAppointment reads it
        // from the host activity's intent extra instead.
        val type = PreferenceManager
            .getDefaultSharedPreferences(context)
            .getInt(Constants.Keys.roleTypeKey, 0)
        // Turns the menu off for this role, but bindAppointment calls setHasOptionsMenu again from
        // the status, so the later call decides.
        if(type == Constants.Keys.zeroType)
            setHasOptionsMenu(false)
        // Only these two role values get a title and a tracked screen; any other value leaves
        // title null and tracks nothing.
        if (type == Constants.Keys.defaultType) {
            title = getString(R.string.doctor) + " " + getString(R.string.view_appointment_detail)
            DialogUtils.trackScreen(requireActivity(), title!!)
        } else if (type == Constants.Keys.zeroType) {
            title = getString(R.string.patient) + " " + getString(R.string.view_appointment_detail)
            DialogUtils.trackScreen(requireActivity(), title!!)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.report_action_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.appointment_details_fragment, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The target user ID is read from the bound appointment, so before binding the extra is
        // null; the call to super means the item is not reported as consumed here.
        if (item.itemId == R.id.report) {
            val reportActivity = Intent(activity, AddNewPrescriptionActivity::class.java)
            reportActivity.putExtra("TO_USER_ID", appointment?.toUser?.id)
            startActivity(reportActivity)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        activity?.let { activity -> LocalBroadcastManager.getInstance(activity).unregisterReceiver(updateReceiver) }
    }

    /**
     * Listens only for the user-list update action, and only between onResume and onPause.
     */
    override fun onResume() {
        super.onResume()
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.daltetix.opd.UPDATED_USER_LIST_NOTIFICATION")
        activity?.let { activity ->
            LocalBroadcastManager.getInstance(activity).registerReceiver(
                updateReceiver,
                intentFilter
            )
        }
    }


    /**
     * Fills every view from one appointment; the role type comes from the activity intent's
     * "ROLE_TYPE" extra with default 0, and with no activity it is null, which matches no role and
     * takes the else branches.
     */
    internal fun bindAppointment(details: Appointments?) {
        appointment = details
        // The report menu appears only for an appointment whose status is exactly "Completed".
        setHasOptionsMenu(details?.status == "Completed")
        val type = activity?.intent?.getIntExtra("ROLE_TYPE", 0)
        if (type == Constants.Keys.zeroType) {
            binding.imageView5.visibility = View.VISIBLE
            val imageUrl: String? = appointment?.profileImageUrl
            if (imageUrl != null) {
                Glide.with(binding.root)
                    .load(imageUrl)
                    .error(R.drawable.profile)
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding.imageView5)
            } else {
                Glide.with(binding.root)
                    .load(R.drawable.ic_male_doctor)
                    .error(R.drawable.profile)
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding.imageView5)
            }
            // The booked-for person is preferred over the sender; for example bookedFor A B and
            // toUser C D gives "Patient : A B", a blank line, then "C D".
            if (details?.bookedFor != null) {
                binding.tvPatienName.text =
                    "Patient : ${details?.bookedFor?.firstName} ${details?.bookedFor?.last_name}\n\n" +
                            "${details?.toUser?.firstName} ${details?.toUser?.last_name}"
            } else {
                binding.tvPatienName.text = "Patient :  ${details?.fromUser?.firstName} ${details?.fromUser?.last_name}" +
                        "\n\n${details?.toUser?.firstName} ${details?.toUser?.last_name}"
            }

        } else {
            if (details?.bookedFor != null) {
                binding.tvPatienName.text = "${details?.bookedFor?.firstName} ${details?.bookedFor?.last_name}"
            } else {
                binding.tvPatienName.text = "${details?.fromUser?.firstName} ${details?.fromUser?.last_name}"
            }
            binding.imageView5.visibility = View.GONE
        }


        if(type == Constants.Keys.zeroType) {
                binding.tvSpecialization.visibility = View.VISIBLE
        } else {
                binding.tvSpecialization.visibility = View.GONE
        }

        // Uses the first specialization's name when the list has one; otherwise it shows hospital
        // name and city prefixed by a comma, such as ",H, C", and an empty string if either is
        // null.
        val specilaization = details?.doctorSpecializations?.firstOrNull()
        binding.tvSpecialization.text = if (specilaization?.let { doctorSpecialization ->
                "${specilaization.name}"
            } != null) {
            "${specilaization.name}"
        } else {
            "${if (details?.hospital?.name != null && details.hospital?.city != null) ",${details.hospital?.name}, ${details.hospital?.city}" else ""}"
        }

        // A copy of the scroll view's layout params; the branches below give it a bottom margin of
        // 72 when the button bar is shown and 0 when it is hidden.
        val lp = RelativeLayout.LayoutParams(binding.nestedScrollView.layoutParams)

        // Only a "Confirmed" appointment can show the button bar; every other status hides it.
        if ("Confirmed" == details?.status) {
            binding.nestedScrollView.visibility = View.VISIBLE
                run {
                    // The appointment end is its start time plus its session; for a start of 10:00
                    // and session "30" the end is 10:30, and "after" means strictly later than
                    // that.
                    val currentDate = getDateAfterMinutes(0)
                    val formatter = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                    val date = formatter.parse(details?.time)
                    val cal =
                        Calendar.getInstance()
                    cal.time = date
                    // The session holds the length of the appointment in minutes.
                    cal.add(Calendar.MINUTE, details?.session!!.toInt())
                    val resultDate = cal.time
                    // For other roles: once the end has passed, a video appointment hides the bar
                    // and any other tool offers COMPLETE; before the end, RESCHEDULE is offered.
                    if (type != Constants.Keys.zeroType) {
                        if (currentDate.after(resultDate)) {
                            if("Video".equals(details?.tool, true)) {
                                lp.setMargins(0, 0, 0, 0)
                                binding.btnLayout.visibility = View.GONE
                            } else {
                                binding.nexButton.text = "COMPLETE"
                                binding.btnLayout.visibility = View.VISIBLE
                                lp.setMargins(0, 0, 0, 72)
                            }
                        } else {
                            binding.nexButton.text = "RESCHEDULE"
                            binding.btnLayout.visibility = View.VISIBLE
                            lp.setMargins(0, 0, 0, 72)
                        }
                    }
                    else {
                        // For this role the bar is shown even when the share button inside it is
                        // hidden because sharing is not allowed.
                        binding.nexButton.text = "SHARE REPORT"
                        binding.btnLayout.visibility = View.VISIBLE
                        binding.nexButton.visibility = if(appointment?.canShareUnShareReportsAndPrescriptions == true) View.VISIBLE else View.GONE
                        lp.setMargins(0, 0, 0, 72)
                    }
                }
        } else {
            lp.setMargins(0, 0, 0, 0)
            binding.btnLayout.visibility = View.GONE
        }
        binding.otherDetailTextView.text =  getString(R.string.other_details)
        binding.tvUhid.text = "UHID: ${details?.uhid}"
        binding.tvAppointmentId.text = "Appointment Id: ${details?.id}"
        binding.tvStatus.text = "Status: ${details?.status}"
        // Splits on commas and bullets each part with two trailing newlines, so "fever,cough"
        // becomes two bullet lines; a null symptoms value leaves the builder empty and hides the
        // label.
        var symptoms = StringBuilder()
        details?.symptoms?.split(",")?.forEach {
            symptoms.append("\u2022 ${it} \n\n")
        }
        if (symptoms.isNotEmpty()) {
            binding.tvSymptomLabel.visibility = View.VISIBLE
            binding.tvSymptomLabel.text = getString(R.string.Symptoms)
            binding.tvSymptom.text = symptoms.toString()
        } else {
            binding.tvSymptomLabel.visibility = View.GONE
        }


        // Parsing needs a non-null time in the same pattern; the result is shown as weekday, day,
        // month and year, then the 12-hour time with an AM/PM marker.
        val format = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
        val date = format.parse(details?.time)
        val newFormat = SimpleDateFormat("hh:mm a")
        val time = newFormat.format(date)

        val timeFormat = SimpleDateFormat("EEE , d MMM yyyy")
        val dayTime = timeFormat.format(date)

        // A null tool changes neither view, so both keep the visibility they had before.
        details?.tool?.let { tool ->
            if ("Video".equals(tool, true)) {
                binding.appointment.visibility = View.GONE
                binding.call.visibility = View.VISIBLE
                binding.call.text = Html.fromHtml(
                    getString(R.string.video_call)
                )
            }
            else {
                binding.appointment.visibility = View.VISIBLE
                binding.call.visibility = View.GONE
                binding.appointment.text = Html.fromHtml(getString(R.string.in_person_caps))
            }
        }
        // The click listener is always attached; whether a tap does anything depends on the
        // clickable flag set by updateCallButton.
        binding.call.setOnClickListener(LaunchBookingClickListener(this))
        updateCallButton(type, appointment?.toUser)
        binding.tvAppointmentDate.text = "$dayTime , $time"
        binding.preButton.setOnClickListener(AppointmentClickListener(this))
        // Same end-time rule as above: after the end the previous button is hidden; before it,
        // other roles always see it and this role only when cancelling is allowed.
        run {
            val currentDate = getDateAfterMinutes(0)
            val formatter = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
            val date = formatter.parse(details?.time)
            val cal = Calendar.getInstance()
            cal.time = date
            cal.add(Calendar.MINUTE, details?.session!!.toInt())
            val resultDate = cal.time
            if (currentDate.after(resultDate)) {
                binding.preButton.visibility = View.GONE
            } else {
                if (type != Constants.Keys.zeroType) {
                    binding.preButton.visibility = View.VISIBLE
                }
                else
                {
                    binding.preButton.visibility = if(appointment?.canCancelAppointment == true) View.VISIBLE else View.GONE
                }
            }
        }
        // The role type is wrapped in a Ref.ObjectRef and passed with the appointment to the
        // listener that handles the next button.
        binding.nexButton.setOnClickListener(AppointmentActionListener(this, Ref.ObjectRef<Int?>().apply { element = type }, details))
    }

    /**
     * For other roles the video chip is shown but never clickable and other tools hide it; for
     * this role a video appointment gets a green clickable chip inside the join window and an
     * orange, non-clickable one outside it.
     */
    internal fun updateCallButton(
        type: Int?,
        user: User?
    ) {
        // lastTime is now plus five minutes; for a 10:00 start with session "30", at 9:56 lastTime
        // is 10:01, after the start, so the window is open, while at 9:54 it is 9:59 and stays
        // closed.
        val currentDate = getDateAfterMinutes(0)
        val lastTime = getDateAfterMinutes(5)
        if (type != Constants.Keys.zeroType) {
            if("Video".equals(appointment?.tool, true))
            {
                binding.call.isClickable = false
                binding.call.visibility = View.VISIBLE
            }
            else {
                binding.call.isClickable = false
                binding.call.visibility = View.GONE
            }
        } else {
            if("Video".equals(appointment?.tool, true))
            {
                val date = SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(appointment?.time)
                val cal = Calendar.getInstance()
                cal.time = date
                cal.add(Calendar.MINUTE, appointment?.session!!.toInt())
                val resultDate = cal.time
                // The call can be joined from five minutes before the start until the session ends.
                if (lastTime.after(date) && !currentDate.after(resultDate) && canJoinCall(user)
                ) {
                    binding.call.visibility = View.VISIBLE
                    binding.call.setChipIconTintResource(R.color.video_green)
                    binding.call.isChipIconVisible = true
                    binding.call.isClickable = true
                } else {
                    binding.call.setChipIconTintResource(R.color.video_orange)
                    binding.call.isChipIconVisible = true
                    binding.call.visibility = View.VISIBLE
                    binding.call.isClickable = false
                }
            }
            else
            {
                binding.call.isClickable = false
                binding.call.visibility = View.GONE
            }
        }
    }

    /**
     * Joinable only when the user's availability equals the online status, the user is
     * FCM-registered or listed as online, and not listed as busy; a null user is never joinable.
     */
    internal fun canJoinCall(user: User?): Boolean {
        if (user == null) return false
        val status = ErrorMessageParser<Any>().getUsersStatus(requireContext())
        val allUsers = status?.allUsers
        val busyUsers = status?.busyUsers
        val areUserOnline =
                if (status != null) allUsers!!.contains("${user.id}") else true

        val isUserBusy = busyUsers?.contains(user.id?.toString()) ?: false
        var isFCMRegistered = user.isFcmRegistered ?: false
        // A stored FCM record for the same user ID takes precedence over the flag carried on the
        // user object.
        ErrorMessageParser<Any>().getFcmStatus(
            requireContext(), user.id
        )?.let {
            if (user.id != null && it.id == user.id) {
                isFCMRegistered = it.isFcmRegistered
            }
        }

        return user.availability == Constants.Keys.onlineStatus && (isFCMRegistered || areUserOnline) && !isUserBusy
    }

    /**
     * Needs a bound appointment with a non-null recipient ID, or the !! throws; the appointment ID
     * string is parsed to an Int for the request.
     */
    internal fun requestConsultation(type: Int?) {
        val consultationReq = ConsultationReq(
            toUserId = appointment?.toUser?.id!!,
            appointmentId = appointmentId?.toInt()
        )
        // The request runs on the IO scheduler and its result is delivered on the main thread to a
        // ConsultationRequestObserver holding this fragment.
        oyeHelpService.createConsultation(consultationReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ConsultationRequestObserver(this@AppointmentDetailFragment))
    }

    /**
     * Returns the current time shifted by the given minutes; 0 gives now and 5 gives five minutes
     * ahead.
     */
    private fun getDateAfterMinutes(minutes: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MINUTE, minutes)
        return calendar.time
    }

    /**
     * Opens a CancelAppointmentDialog with the appointment ID as a string under "appointment_id",
     * so a null ID becomes "null"; the dialog is added to the child fragment manager with the tag
     * "dialog".
     */
    internal fun showShareDialog(appointments: Appointments) {
        val dialog = CancelAppointmentDialog(DismissFinishListener(this))
        val bundle = Bundle()
        bundle.putString("appointment_id", "${appointments.id}")
        dialog.arguments = bundle
        dialog.show(childFragmentManager.beginTransaction(), "dialog")
    }
}
