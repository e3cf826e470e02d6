/*
 * Shows one upcoming appointment as a card and decides whether its call chip is shown, tinted and
 * clickable. newInstance packs the appointment into the arguments bundle, onCreate unpacks it into
 * fields, and onCreateView binds those fields to the layout and then calls updateCallButton. The
 * call chip's state depends on three things: the role stored in default shared preferences, the
 * user-status list and FCM record read through ErrorMessageParser, and whether the current time
 * falls in the appointment's window. createConsultation sends a request through the injected
 * service and passes the result to an observer chosen by that stored role. A local broadcast
 * receiver is registered only between onResume and onPause.
 */
package com.daltetix.opd.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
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
import com.daltetix.opd.api.model.ConsultationReq
import com.daltetix.opd.socket.model.UsersStatus
import com.daltetix.opd.databinding.FragmentUpcomingAppointmentViewBinding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.ui.activity.ui.AppointmentDetailsActivity
import com.daltetix.opd.ui.activity.ui.doctor.DoctorProfileViewModel
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.ErrorMessageParser
import com.daltetix.opd.util.autoCleared
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.socket.client.Socket
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Holds both the role passed in the arguments (roleType) and the role read from preferences, and
 * different parts of the screen branch on each of them.
 */
class UpcomingAppointmentFragment : Fragment(), FragmentCallbacks {

    /**
     * Used only by createConsultation, which needs injection to have run before the call chip is
     * tapped.
     */
    @Inject
    lateinit var oyeHelpService: OyeHelpService

    @Inject
    lateinit var socket: Socket
    /**
     * Created once per fragment instance, so the same object is registered in onResume and
     * unregistered in onPause.
     */
    private val updateReceiver: BroadcastReceiver = UserListReceiver(this)

    /**
     * Assigned in onCreateView, so every method that reads binding, including updateCallButton,
     * must run only after the view exists.
     */
    var binding by autoCleared<FragmentUpcomingAppointmentViewBinding>()
    private var imageUrl: String? = null
    private var dateTime: String? = null
    internal var status: String? = null
    internal var clinicName: String? = null
    private var specialization: String? = null
    /**
     * These Int? fields are filled with getInt in onCreate, which returns 0 for a missing key, so
     * they end up 0 rather than null whenever arguments are present.
     */
    internal var doctorId: Int? = null
    internal var appointmentBy: String? = null
    internal var userId: Int? = null
    internal var toUserId: Int? = null
    private var consultationType: String? = null
    private var appointmentType: String? = null
    private var durationMinutes: String? = null
    private var patientId: Int? = null
    internal var patientName: String? = null
    private var doctorName: String? = null
    internal var patientIdForReport: Int? = null
    /**
     * Fallback FCM flag from the arguments; a stored FCM record whose id matches the checked user
     * overrides it in the availability checks.
     */
    private var fcmRegistered: Boolean? = false
    private var canViewAppointment: Boolean? = false
    private var canInitiateDirectCallFollowup: Boolean? = false
    /**
     * Role taken from the arguments; it decides the image, the appointment-by line, the name shown
     * and the report chip, while the call chip uses the role from preferences.
     */
    private var roleType: Int = Constants.zeroType

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    internal lateinit var doctorProfileViewModel: DoctorProfileViewModel
    internal lateinit var mActivity: BaseActivity

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is keyed to this fragment, so it survives configuration changes for as
        // long as the fragment does.
        doctorProfileViewModel = ViewModelProviders.of(this, viewModelFactory).get(DoctorProfileViewModel::class.java)
    }


    /**
     * mActivity is lateinit and is set only when the host is a BaseActivity; reading it under any
     * other host throws UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            mActivity = context
        }
    }

    /**
     * The keys read here must match those written in newInstance; they are not in field order
     * (toUserId uses "param11", consultationType "param9"), so match them by name.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            imageUrl = it.getString("param1")
            dateTime = it.getString("param2")
            status = it.getString("param3")
            clinicName = it.getString("param4")
            specialization = it.getString("param5")
            doctorId = it.getInt("param6")
            appointmentBy = it.getString("param7")
            userId = it.getInt("param8")
            toUserId = it.getInt("param11")
            consultationType = it.getString("param9")
            appointmentType = it.getString("param10")
            roleType = it.getInt("roleType")
            durationMinutes = it.getString("param12")
            fcmRegistered = it.getBoolean("ARG_FCM_REGISTERED")
            patientId = it.getInt("ARG_PATIENT_ID")
            canViewAppointment = it.getBoolean("ARG_CAN_VIEW_APPOINTMENT")
            canInitiateDirectCallFollowup = it.getBoolean("ARG_CAN_INITIATE_DIRECT_CALL_FOLLOWUP")
            patientName = it.getString("ARG_PATIENT_NAME")
            doctorName = it.getString("ARG_DOCTOR_NAME")
            patientIdForReport = it.getInt("ARG_PATIENT_ID_FOR_REPORT")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_upcoming_appointment_view,
            container,
            false
        )

        // For the Constants.zeroType role the profile image and appointment-by line are shown; for
        // any other role both are hidden.
        if (roleType == Constants.zeroType) {
            imageUrl?.let {
                Glide.with(binding.root)
                    .load(it)
                    .error(R.drawable.profile)
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding.imageView5)
            } ?: run {
                // A null imageUrl loads the bundled doctor drawable, while a non-null URL that
                // fails to load falls back to the profile drawable.
                Glide.with(binding.root)
                    .load(R.drawable.ic_male_doctor)
                    .error(R.drawable.profile)
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding.imageView5)
            }

            appointmentBy?.let {
                binding.tvAppointmentBy.text = "Appointment by : $it"
                binding.tvAppointmentBy.visibility = View.VISIBLE
            } ?: run {
                binding.tvAppointmentBy.visibility = View.GONE
            }
        } else {
            binding.imageView5.visibility = View.GONE
            binding.tvAppointmentBy.visibility = View.GONE
        }

        // Parses dateTime with the pattern yyyy/MM/dd HH:mm:ss and formats it twice, as a day
        // label and a 12-hour time; for example 14:05:00 becomes "02:05 PM".
        dateTime?.apply {
            val simpleDateFormat1 = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
            val date = simpleDateFormat1.parse(dateTime)
            val simpleDateFormat = SimpleDateFormat("EEE , d MMM yyyy")
            val date_final = simpleDateFormat.format(date)
            val simpleDateFormat2 = SimpleDateFormat("hh:mm a")
            val time_final = simpleDateFormat2.format(date)

            var type = PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(Constants.roleTypeKey, 0)

            // The preference role picks a single-line or two-line layout for the time; any other
            // stored value leaves the time text as the layout set it.
            if (type == Constants.defaultType) {
                binding.tvAppointmentTime.text = "$date_final , $time_final"
            } else if (type == Constants.zeroType) {
                binding.tvAppointmentTime.text = "$date_final\n$time_final"
            }
        }
        // The name view shows the patient name for the Constants.zeroType role and the doctor name
        // otherwise.
        if (roleType == Constants.zeroType) {
            binding.tvDoctorName.text = patientName
        } else {
            binding.tvDoctorName.text = doctorName
        }

        binding.tvSpecialization.text = specialization

        binding.tvSpecialization.isVisible = roleType == Constants.zeroType

        binding.tvStatus.text = status
        // Each listener receives this fragment, so its handler can call back into fragment methods
        // such as createConsultation or openAppointmentDetails.
        binding.viewAppointment.setOnClickListener(FragmentClickListener(this))
        binding.call.setOnClickListener(UpcomingAppointmentClickListener(this))
        // Must run after the binding is assigned and after the status text is set, because it
        // reads binding and status.
        updateCallButton()
        if (roleType == Constants.defaultType) {
            binding.viewReport.isVisible = true
        } else{
            binding.viewReport.isVisible = false
        }
        // The listener is attached even when the report chip is hidden, so it fires only for the
        // Constants.defaultType role.
        binding.viewReport.setOnClickListener(ReportsLaunchClickListener(this))
        binding.imageView5.setOnClickListener(DoctorProfileClickListener(this))

        // Show the View Appointment chip only when viewing appointments is allowed
        if (roleType == Constants.zeroType) {
            // Applies only to the Constants.zeroType role; for other roles the View Appointment
            // chip keeps its visibility from the layout.
            if (canViewAppointment!!) {
                binding.viewAppointment.isVisible = true
            } else {
                binding.viewAppointment.isVisible = false
            }
        }

        return binding.root
    }

    /**
     * Unregisters the same receiver instance that onResume registered, so updates stop arriving
     * while the fragment is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        activity?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(updateReceiver) }
    }

    /**
     * Listens for the local updated-user-list action; the receiver is built with this fragment and
     * so can react to status changes while the card is visible.
     */
    override fun onResume() {
        super.onResume()
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.daltetix.opd.UPDATED_USER_LIST_NOTIFICATION")
        activity?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(updateReceiver, intentFilter)
        }
    }

    /**
     * The role stored in preferences decides whose id goes first in the request and which observer
     * handles the response; a role matching neither constant sends nothing.
     */
    internal fun createConsultation() {

        val type = PreferenceManager.getDefaultSharedPreferences(activity)
            .getInt(Constants.roleTypeKey, 0)

        // Builds the request from userId plus doctorId and patientId; userId!! throws if it is
        // null.
        if (type == Constants.zeroType) {
            val consultation = ConsultationReq(
                userId!!,
                doctorId,
                bookedFor = patientId
            )
            oyeHelpService.createConsultation(consultation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PatientCallRequestObserver(this))
        } else if (type == Constants.defaultType) {
            // Builds the request from toUserId instead of userId, with the same doctorId and
            // patientId.
            val consultation =
                ConsultationReq(
                    toUserId!!,
                    doctorId,
                    bookedFor = patientId
                )

            oyeHelpService.createConsultation(consultation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DoctorCallRequestObserver(this))
        }
    }

    /**
     * Computes the call chip in stages, and later assignments overwrite earlier ones: the icon and
     * tint first, then base visibility, then enabled state, and last the time-window block, whose
     * visibility writes decide the final result whenever it assigns one.
     */
    internal fun updateCallButton() {
        val type = PreferenceManager.getDefaultSharedPreferences(context)
            .getInt(Constants.roleTypeKey, 0)

        if (type == Constants.zeroType) {
            // The Constants.zeroType role checks availability of userId, and the
            // Constants.defaultType role checks toUserId; green means available and orange means
            // not.
            val icon = if (isVideoCallAvailable()) {
                binding.root.resources.getDrawable(R.drawable.ic_video_small_green)
            } else {
                binding.root.resources.getDrawable(R.drawable.ic_video_small_orange)
            }
            binding.call.chipIcon = icon
        } else if (type == Constants.defaultType) {
            val icon = if (isCallAvailable(toUserId)) {
                binding.root.resources.getDrawable(R.drawable.ic_video_small_green)
            } else {
                binding.root.resources.getDrawable(R.drawable.ic_video_small_orange)
            }
            binding.call.chipIcon = icon
        }
        if (type == Constants.zeroType) {
            if (isVideoCallAvailable()) {
                binding.call.setChipIconTintResource(R.color.video_green)
                binding.call.isChipIconVisible = true
            } else {
                binding.call.setChipIconTintResource(R.color.video_orange)
                binding.call.isChipIconVisible = true
            }
        } else if (type == Constants.defaultType) {
            if (isCallAvailable(toUserId)) {
                binding.call.setChipIconTintResource(R.color.video_green)
                binding.call.isChipIconVisible = true
            } else {
                binding.call.setChipIconTintResource(R.color.video_orange)
                binding.call.isChipIconVisible = true
            }
        }

        // Base rule: the chip is shown for Video appointments under the Constants.zeroType role
        // and always under the Constants.defaultType role; a Completed status then hides it,
        // though the window block below may still set it visible again.
        binding.call.isVisible = (appointmentType.equals("Video", true)
                && type == Constants.zeroType) || type == Constants.defaultType
        if (status == "Completed") {
            binding.call.isVisible = false
        }
        // A chip that is visible but unavailable still shows, but it is disabled and not
        // clickable.
        if (type == Constants.zeroType) {
            binding.call.setEnabled(isVideoCallAvailable())
            binding.call.setClickable(isVideoCallAvailable())
        } else if (type == Constants.defaultType) {
            binding.call.isEnabled = isCallAvailable(toUserId)
            binding.call.isClickable = isCallAvailable(toUserId)
        }

        // The window opens 5 minutes before the start time and closes when the appointment's
        // duration has passed.
        val minTime = getTimeAfterMinutes(0)
        val maxTime = getTimeAfterMinutes(5)

        val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")

        if (type == Constants.zeroType) {
            if (appointmentType.equals("Video", true)) {
                val date = simpleDateFormat.parse(dateTime)
                val calendar = Calendar.getInstance()
                calendar.time = date
                calendar.add(Calendar.MINUTE, durationMinutes!!.toInt())
                val durtaionAwareDate = calendar.time

                // Hides the chip outside the window. Example: a 10:00 start with durationMinutes
                // "30" is hidden at 09:54 (maxTime 09:59 is not after 10:00), shown from 09:55
                // through 10:30, and hidden from 10:31. Inside the window, if no branch below
                // matches, visibility stays as set above.
                if (!(maxTime.after(date) && !minTime.after(durtaionAwareDate))) {
                    binding.call.setChipIconTintResource(R.color.video_orange)
                    binding.call.isChipIconVisible = true
                    binding.call.isVisible = false
                } else if (isVideoCallAvailable()) {
                    // if can initiate direct call followup is true then show call button
                    // else hide call button
                    if (canInitiateDirectCallFollowup!! && status == "Confirmed") {
                        // Inside the window under this role, being available is not enough: the
                        // chip also needs the direct follow-up permission and a status of exactly
                        // "Confirmed".
                        binding.call.isVisible = true
                    } else {
                        binding.call.isVisible = false
                    }

                    binding.call.setChipIconTintResource(R.color.video_green)
                    binding.call.isChipIconVisible = true
                } else if (consultationType == Constants.offlineStatus) {
                    // An offline consultation stays orange but follows the same permission and
                    // "Confirmed" rule for visibility.
                    binding.call.setChipIconTintResource(R.color.video_orange)
                    binding.call.isChipIconVisible = true
                    // if can initiate direct call followup is true then show call button
                    // else hide call button
                    if (canInitiateDirectCallFollowup!! && status == "Confirmed") {
                        binding.call.isVisible = true
                    } else {
                        binding.call.isVisible = false
                    }
                }
            } else {
                // Non-video appointments never show the call chip under the Constants.zeroType
                // role.
                binding.call.setChipIconTintResource(R.color.video_orange)
                binding.call.isChipIconVisible = true
                binding.call.isVisible = false

            }
        } else if (type == Constants.defaultType) {
            if (appointmentType.equals("Video", true)) {
                val date = simpleDateFormat.parse(dateTime)
                val calendar = Calendar.getInstance()
                calendar.time = date
                calendar.add(Calendar.MINUTE, durationMinutes!!.toInt())
                val durtaionAwareDate = calendar.time

                // Same window test as the other role; here availability alone is enough to show
                // the chip, with no check on permission or status.
                if (!(maxTime.after(date)
                            && !minTime.after(durtaionAwareDate))) {
                    binding.call.setChipIconTintResource(R.color.video_orange)
                    binding.call.isChipIconVisible = true
                    binding.call.isVisible = false
                } else if (isCallAvailable(toUserId)) {
                    binding.call.isVisible = true
                    binding.call.setChipIconTintResource(R.color.video_green)
                    binding.call.isChipIconVisible = true
                } else if (consultationType == Constants.offlineStatus) {
                    binding.call.setChipIconTintResource(R.color.video_orange)
                    binding.call.isChipIconVisible = true
                    binding.call.isVisible = true
                }
            } else {
                binding.call.setChipIconTintResource(R.color.video_orange)
                binding.call.isChipIconVisible = true
                binding.call.isVisible = false
            }
        }
    }

    /**
     * Combines three signals about userId: whether it is in the stored all-users list, whether it
     * is in the busy list, and its FCM registration. The consultation must also be online.
     */
    internal fun isVideoCallAvailable(): Boolean {
        val errorMessageParser = ErrorMessageParser<Any>()
        val list: UsersStatus? = errorMessageParser.getUsersStatus(requireContext())
        val allUsers = list?.allUsers
        val busyUsers = list?.busyUsers
        // With no stored status list, the user counts as available; ids are compared as strings,
        // so a null userId is looked up as "null".
        val availability =
            if (list != null) allUsers!!.contains(
                userId.toString()
            ) else true

        val isbusy = busyUsers?.contains(userId.toString()) ?: false

        // Starts from the flag passed in the arguments and replaces it only with a stored FCM
        // record whose id equals userId.
        var fcmStatus = fcmRegistered ?: false

        ErrorMessageParser<Any>().getFcmStatus(requireContext(), userId)?.let { fcmDto1 ->
            if (userId != null && (fcmDto1.id == userId)) {
                fcmStatus = fcmDto1.isFcmRegistered
            }
        }

        // Available means an online consultation, plus FCM registration or presence in the list,
        // and not busy; for example, a user who is present but busy gives false.
        return consultationType == Constants.onlineStatus &&
                ((fcmStatus || availability) && !isbusy)
    }

    /**
     * Passes the appointment id along with the recipient, status and argument role to the details
     * screen as extras.
     */
    internal fun openAppointmentDetails(appointmentId: String) {
        val intent = Intent(activity, AppointmentDetailsActivity::class.java)
        intent.putExtra("APPOINTMENT_ID", appointmentId)
        intent.putExtra("TO_USER_ID", toUserId)
        intent.putExtra("STATUS", status)
        intent.putExtra("ROLE_TYPE", roleType)
        startActivity(intent)
    }

    /**
     * Returns the current time shifted by the given minutes; 0 gives now, and negative values move
     * into the past.
     */
    fun getTimeAfterMinutes(minutes: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MINUTE, minutes)
        return calendar.time
    }

    /**
     * Same logic as isVideoCallAvailable, applied to the given id, but without the
     * online-consultation requirement.
     */
    internal fun isCallAvailable(toUserId: Int?): Boolean {
        val errorMessageParser = ErrorMessageParser<Any>()
        val list: UsersStatus? = errorMessageParser.getUsersStatus(requireContext())
        val allUsers = list?.allUsers
        val busyUsers = list?.busyUsers
        val availability =
            if (list != null) allUsers!!.contains(
                toUserId.toString()
            ) else true

        val isbusy = busyUsers?.contains(toUserId.toString()) ?: false

        var fcmStatus = fcmRegistered ?: false

        ErrorMessageParser<Any>().getFcmStatus(requireContext(), toUserId)?.let { fcmDto1 ->
            if (toUserId != null && (fcmDto1.id == toUserId)) {
                fcmStatus = fcmDto1.isFcmRegistered
            }
        }

        return ((fcmStatus || availability)
                && !isbusy)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Builds the fragment with every value stored under the keys that onCreate reads;
         * patientId and patientIdForReport must not be null, because !! throws before the fragment
         * is returned.
         */
        fun newInstance(
            imageUrl: String?,
            dateTime: String?,
            status: String?,
            clinicName: String?,
            specialization: String?,
            doctorId: Int,
            appointmentBy: String?,
            userId: Int,
            consultationType: String?,
            appointmentType: String?,
            roleType: Int,
            toUserId: Int,
            durationMinutes: String?,
            fcmRegistered: Boolean,
            patientId: Int?,
            canViewAppointment: Boolean,
            canInitiateDirectCallFollowup: Boolean,
            patientName: String?,
            doctorName: String?,
            patientIdForReport: Int?
        ) =
            UpcomingAppointmentFragment().apply {
                // Because the arguments bundle is what gets restored, a recreated fragment gets
                // the same values back in onCreate.
                arguments = Bundle().apply {
                    putString("param1", imageUrl)
                    putString("param2", dateTime)
                    putString("param3", status)
                    putString("param4", clinicName)
                    putString("param5", specialization)
                    putInt("param6", doctorId)
                    putString("param7", appointmentBy)
                    putInt("param8", userId)
                    putInt("param11", toUserId)
                    putString("param9", consultationType)
                    putString("param10", appointmentType)
                    putInt("roleType", roleType)
                    putString("param12", durationMinutes)
                    putBoolean("ARG_FCM_REGISTERED", fcmRegistered)
                    putInt("ARG_PATIENT_ID", patientId!!)
                    putBoolean("ARG_CAN_VIEW_APPOINTMENT", canViewAppointment)
                    putBoolean("ARG_CAN_INITIATE_DIRECT_CALL_FOLLOWUP", canInitiateDirectCallFollowup)
                    putString("ARG_PATIENT_NAME", patientName)
                    putString("ARG_DOCTOR_NAME", doctorName)
                    putInt("ARG_PATIENT_ID_FOR_REPORT", patientIdForReport!!)
                }
            }
    }
}
