/*
 * Shows a doctor's profile and lets the user act on it. Creating the fragment through newInstance
 * stores the doctor id in the arguments, and onCreate reads it back. onCreateView inflates the
 * binding and attaches a listener to each action view. onActivityCreated then gets the view model,
 * observes its profile and asks it to load that id. renderProfile fills the views from a
 * DocttorProfile, and showScheduleDialog builds a weekly timetable from the profile field. The
 * favourite and notify-me requests run on the io scheduler and report back on the main thread, and
 * a local broadcast receiver is registered only between onResume and onPause.
 */
package com.daltetix.opd.ui.activity.ui.doctor

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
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
import com.daltetix.opd.api.model.DoctorSchedule
import com.daltetix.opd.api.model.DocttorProfile
import com.daltetix.opd.api.model.MarkUnMarkFavDoctors
import com.daltetix.opd.api.model.NotifyMe
import com.daltetix.opd.databinding.DoctorProfileViewFragmentBinding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.autoCleared
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.socket.client.Socket
import android.widget.TextView
import com.daltetix.opd.OpdViewIds
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Build instances with newInstance so that "doc_id" is in the arguments; if it is missing, docId
 * stays null and onActivityCreated requests no profile.
 */
class DoctorProfileFragment : Fragment(), FragmentCallbacks {

    /**
     * A single instance is created with the fragment, so the object unregistered in onPause is the
     * same one registered in onResume; LocalBroadcastManager matches receivers by identity.
     */
    private val updateReceiver = DoctorUpdateReceiver(this)

    /**
     * Copied from the "doc_id" argument in onCreate, and null when the arguments lack that key.
     */
    internal var docId: String? = null
    /**
     * Read by showScheduleDialog. Nothing in this class assigns it, and while it is null every day
     * in the dialog shows "-".
     */
    internal var profile: DocttorProfile? = null
    internal var position = 0

    /**
     * Must be injected before onActivityCreated runs, because reading an unset lateinit property
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Backs the two network calls, sendFavouriteUpdate and sendNotifyMe.
     */
    @Inject
    lateinit var oyeHelpService: OyeHelpService

    @Inject
    lateinit var socket: Socket

    /**
     * Assigned in onCreateView. renderProfile and showVideoChip write through it, so they must
     * only run while the fragment's view exists.
     */
    var binding by autoCleared<DoctorProfileViewFragmentBinding>()

    /**
     * Set only when the host activity is a BaseActivity; with any other host it stays
     * uninitialized and reading it throws.
     */
    internal lateinit var baseActivity: BaseActivity
    /**
     * Assigned in onActivityCreated, so it cannot be used from onCreate or onCreateView.
     */
    internal lateinit var viewModel: DoctorProfileViewModel

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Runs after onCreate has set docId and onCreateView has created the binding, so the observer
     * can update views as soon as a value arrives.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment through the injected factory, so the same view model instance is
        // returned across configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DoctorProfileViewModel::class.java)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so a late
        // profile never reaches a view that no longer exists.
        viewModel.getProfile().observe(viewLifecycleOwner, DoctorProfileObserver(this))
        // The load is requested only when an id came in through the arguments.
        docId?.let { viewModel.loadProfile(it) }
    }

    /**
     * Keeps the host as baseActivity only when the host has that type; a host of any other type is
     * ignored.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            baseActivity = context
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null arguments leave docId null. This happens when the fragment is created without
        // newInstance.
        arguments?.let {
            docId = it.getString("doc_id")
        }
    }

    /**
     * Inflates the layout with data binding and wires every clickable view. Each listener receives
     * this fragment as its only argument.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
                inflater, R.layout.doctor_profile_view_fragment, container, false)

        // Reports that this fragment contributes options menu items to its host.
        setHasOptionsMenu(true)
        // The arguments are start, top, end and bottom, so the arrow is drawn at the end of the
        // text; zeros leave the other sides empty.
        binding.consultationText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow, 0)
        binding.consultationText.setOnClickListener(ExpandClickListener(this))

        binding.appointmentChip.setOnClickListener(BookAppointmentClickListener(this))

        binding.videoCall.setOnClickListener(DirectConsultClickListener(this))

        // The in-person and video chart listeners are separate objects, both built from this
        // fragment.
        binding.inPersonAvailabilityChart.setOnClickListener(PhysicalScheduleClickListener(this))

        binding.videoAvailabilityChart.setOnClickListener(VideoScheduleClickListener(this))

        binding.favouriteImage.setOnClickListener(FavouriteClickListener(this))

        return binding.root
    }

    /**
     * Unregisters the receiver that onResume registered. If the fragment is no longer attached to
     * an activity, the call is skipped.
     */
    override fun onPause() {
        super.onPause()

        activity?.apply {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver)
        }
    }

    /**
     * Builds a new filter for the single update action on each resume. Together with onPause, this
     * means broadcasts are only received while the fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        val intentFilter1 = IntentFilter()
        intentFilter1.addAction("com.daltetix.opd.UPDATED_USER_LIST_NOTIFICATION")
        activity?.apply {
            LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, intentFilter1)
        }
    }

    /**
     * Picks the schedule by type, ignoring case, so "PhysicalSchedule" also matches. Any other
     * type leaves schedule null, and then all fourteen cells show "-". For each day, a slot goes
     * into the morning cell when its formatted start time has an AM marker and into the evening
     * cell when it has PM; the end time plays no part in the choice. For example, a slot from
     * 11:30:00 to 13:00:00 reads as "11:30 AM-01:00 PM" and goes into the morning cell.
     */
    internal fun showScheduleDialog(type: String) {

        var schedule: DoctorSchedule? = null
        if (type.equals("physicalSchedule", true)) {
            schedule = profile?.physicalSchedule
        } else if (type.equals("videoSchedule", true)) {
            schedule = profile?.videoSchedule
        }

        // Each day is a nullable list of nullable slots; a null list counts as empty.
        val monday = schedule?.monday
        val tuesday = schedule?.tuesday
        val wednesday = schedule?.wednesday
        val thursday = schedule?.thursday
        val friday = schedule?.friday
        val saturday = schedule?.saturday
        val sunday = schedule?.sunday

        // Inflated with a null root because the AlertDialog supplies the parent when setView is
        // used.
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_doctor_appointment_list, null/* root*/)

        val dialogBuilder = AlertDialog.Builder(requireContext())
        dialogBuilder.setTitle(" ")
        dialogBuilder.setView(dialogView)

        // A single space marks "nothing collected yet"; it is replaced by "-" when the text is
        // shown.
        var mondayMorning = " "
        var mondayEvening = " "
        // The elvis operator binds tighter than the comparison, so this reads (size ?: 0) > 0; a
        // null or empty list skips the loop.
        if (monday?.size ?: 0 > 0) {
            // The range 0..size-1 visits each index once. The guard above ensures size is at least
            // 1, so the non-null assertion cannot fail here.
            for (item in 0..monday?.size!!.minus(1)) {
                var morning = " "
                var evening = " "
                // A slot that is null or has a null start time adds nothing to either cell.
                if (monday[item]?.startTime != null) {
                    val result = formatTime(monday[item]?.startTime)
                    // formatTime prints its marker in English, so in practice only the upper-case
                    // check matches; the lower-case checks are extra.
                    if (result.contains("AM") || result.contains("am")) {
                        morning = formatTime(monday[item]?.startTime) + "-" + formatTime(monday[item]?.endTime)
                    } else if (result.contains("PM") || result.contains("pm")) {
                        evening = formatTime(monday[item]?.startTime) + "-" + formatTime(monday[item]?.endTime)
                    }

                }
                // The first range replaces the placeholder, and later ones are appended after a
                // newline. For example, two morning slots give "09:00 AM-10:00 AM\n10:30 AM-11:30
                // AM".
                if (morning != " ") {
                    if (mondayMorning != " ") {
                        mondayMorning = "$mondayMorning\n$morning"
                    } else {
                        mondayMorning = morning
                    }
                }
                if (evening != " ") {
                    if (mondayEvening != " ") {
                        mondayEvening = "$mondayEvening\n$evening"
                    } else {
                        mondayEvening = evening
                    }
                }

            }

        }
        // An untouched placeholder means the day had no slot in this half, so "-" is shown.
        dialogView.findViewById<TextView>(OpdViewIds.mondayMorningTextView).text = if (mondayMorning == " ") "-" else mondayMorning
        dialogView.findViewById<TextView>(OpdViewIds.mondayEveningTextView).text = if (mondayEvening == " ") "-" else mondayEvening


        var tuesdayMorning = " "
        var tuesdayEvening = " "
        // Tuesday through Saturday repeat Monday's steps. A slot with a start but no end time
        // gives a range such as "09:00 AM-", because formatTime returns an empty string for null.
        if (tuesday?.size ?: 0 > 0) {
            for (item in 0..tuesday?.size!!.minus(1)) {
                var morning = " "
                var evening = " "
                if (tuesday[item]?.startTime != null) {
                    val result = formatTime(tuesday[item]?.startTime)
                    if (result.contains("AM") || result.contains("am")) {
                        morning = formatTime(tuesday[item]?.startTime) + "-" + formatTime(tuesday[item]?.endTime)
                    } else if (result.contains("PM") || result.contains("pm")) {
                        evening = formatTime(tuesday[item]?.startTime) + "-" + formatTime(tuesday[item]?.endTime)
                    }

                }
                if (morning != " ") {
                    if (tuesdayMorning != " ") {
                        tuesdayMorning = "$tuesdayMorning\n$morning"
                    } else {
                        tuesdayMorning = morning
                    }
                }
                if (evening != " ") {
                    if (tuesdayEvening != " ") {
                        tuesdayEvening = "$tuesdayEvening\n$evening"
                    } else {
                        tuesdayEvening = evening
                    }
                }

            }

        }

        // Same display rule as Monday: the placeholder becomes "-".
        dialogView.findViewById<TextView>(OpdViewIds.tuesdayMorningTextView).text = if (tuesdayMorning == " ") "-" else tuesdayMorning
        dialogView.findViewById<TextView>(OpdViewIds.tuesdayEveningTextView).text = if (tuesdayEvening == " ") "-" else tuesdayEvening


        var wednesdayMorning = " "
        var wednesdayEvening = " "
        // Same steps as Monday, applied to Wednesday's list.
        if (wednesday?.size ?: 0 > 0) {
            for (item in 0..wednesday?.size!!.minus(1)) {
                var morning = " "
                var evening = " "
                if (wednesday[item]?.startTime != null) {
                    val result = formatTime(wednesday[item]?.startTime)
                    if (result.contains("AM") || result.contains("am")) {
                        morning = formatTime(wednesday[item]?.startTime) + "-" + formatTime(wednesday[item]?.endTime)
                    } else if (result.contains("PM") || result.contains("pm")) {
                        evening = formatTime(wednesday[item]?.startTime) + "-" + formatTime(wednesday[item]?.endTime)
                    }

                }
                if (morning != " ") {
                    if (wednesdayMorning != " ") {
                        wednesdayMorning = "$wednesdayMorning\n$morning"
                    } else {
                        wednesdayMorning = morning
                    }
                }
                if (evening != " ") {
                    if (wednesdayEvening != " ") {
                        wednesdayEvening = "$wednesdayEvening\n$evening"
                    } else {
                        wednesdayEvening = evening
                    }
                }

            }

        }
        dialogView.findViewById<TextView>(OpdViewIds.wednesdayMorningTextView).text = if (wednesdayMorning == " ") "-" else wednesdayMorning
        dialogView.findViewById<TextView>(OpdViewIds.wednesdayEveningTextView).text = if (wednesdayEvening == " ") "-" else wednesdayEvening


        var thursdayMorning = " "
        var thursdayEvening = " "
        // Same steps as Monday, applied to Thursday's list.
        if (thursday?.size ?: 0 > 0) {
            for (item in 0..thursday?.size!!.minus(1)) {
                var morning = " "
                var evening = " "
                if (thursday[item]?.startTime != null) {
                    val result = formatTime(thursday[item]?.startTime)
                    if (result.contains("AM") || result.contains("am")) {
                        morning = formatTime(thursday[item]?.startTime) + "-" + formatTime(thursday[item]?.endTime)
                    } else if (result.contains("PM") || result.contains("pm")) {
                        evening = formatTime(thursday[item]?.startTime) + "-" + formatTime(thursday[item]?.endTime)
                    }

                }
                if (morning != " ") {
                    if (thursdayMorning != " ") {
                        thursdayMorning = "$thursdayMorning\n$morning"
                    } else {
                        thursdayMorning = morning
                    }
                }
                if (evening != " ") {
                    if (thursdayEvening != " ") {
                        thursdayEvening = "$thursdayEvening\n$evening"
                    } else {
                        thursdayEvening = evening
                    }
                }

            }

        }

        dialogView.findViewById<TextView>(OpdViewIds.thursdayMorningTextView).text = if (thursdayMorning == " ") "-" else thursdayMorning
        dialogView.findViewById<TextView>(OpdViewIds.thursdayEveningTextView).text = if (thursdayEvening == " ") "-" else thursdayEvening


        var fridayMorning = " "
        var fridayEvening = " "
        // Same steps as Monday, applied to Friday's list.
        if (friday?.size ?: 0 > 0) {
            for (item in 0..friday?.size!!.minus(1)) {
                var morning = " "
                var evening = " "
                if (friday[item]?.startTime != null) {
                    val result = formatTime(friday[item]?.startTime)
                    if (result.contains("AM") || result.contains("am")) {
                        morning = formatTime(friday[item]?.startTime) + "-" + formatTime(friday[item]?.endTime)
                    } else if (result.contains("PM") || result.contains("pm")) {
                        evening = formatTime(friday[item]?.startTime) + "-" + formatTime(friday[item]?.endTime)
                    }

                }
                if (morning != " ") {
                    if (fridayMorning != " ") {
                        fridayMorning = "$fridayMorning\n$morning"
                    } else {
                        fridayMorning = morning
                    }
                }
                if (evening != " ") {
                    if (fridayEvening != " ") {
                        fridayEvening = "$fridayEvening\n$evening"
                    } else {
                        fridayEvening = evening
                    }
                }

            }

        }
        dialogView.findViewById<TextView>(OpdViewIds.fridayMorningTextView).text = if (fridayMorning == " ") "-" else fridayMorning
        dialogView.findViewById<TextView>(OpdViewIds.fridayEveningTextView).text = if (fridayEvening == " ") "-" else fridayEvening


        var saturdayMorning = " "
        var saturdayEvening = " "
        // Same steps as Monday, applied to Saturday's list.
        if (saturday?.size ?: 0 > 0) {
            for (item in 0..saturday?.size!!.minus(1)) {
                var morning = " "
                var evening = " "
                if (saturday[item]?.startTime != null) {
                    val result = formatTime(saturday[item]?.startTime)
                    if (result.contains("AM") || result.contains("am")) {
                        morning = formatTime(saturday[item]?.startTime) + "-" + formatTime(saturday[item]?.endTime)
                    } else if (result.contains("PM") || result.contains("pm")) {
                        evening = formatTime(saturday[item]?.startTime) + "-" + formatTime(saturday[item]?.endTime)
                    }

                }
                if (morning != " ") {
                    if (saturdayMorning != " ") {
                        saturdayMorning = "$saturdayMorning\n$morning"
                    } else {
                        saturdayMorning = morning
                    }
                }
                if (evening != " ") {
                    if (saturdayEvening != " ") {
                        saturdayEvening = "$saturdayEvening\n$evening"
                    } else {
                        saturdayEvening = evening
                    }
                }

            }

        }

        dialogView.findViewById<TextView>(OpdViewIds.saturdayMorningTextView).text = if (saturdayMorning == " ") "-" else saturdayMorning
        dialogView.findViewById<TextView>(OpdViewIds.saturdayEveningTextView).text = if (saturdayEvening == " ") "-" else saturdayEvening


        var sundayMorning = " "
        var sundayEvening = " "
        if (sunday?.size ?: 0 > 0) {
            for (item in 0..sunday?.size!!.minus(1)) {
                var morning = " "
                var evening = " "
                // Sunday alone also requires an end time, so here a slot missing either time adds
                // nothing.
                if ((sunday[item]?.startTime != null) && (sunday[item]?.endTime != null)) {
                    val result = formatTime(sunday[item]?.startTime)
                    if (result.contains("AM") || result.contains("am")) {
                        morning = formatTime(sunday[item]?.startTime) + "-" + formatTime(sunday[item]?.endTime)
                    } else if (result.contains("PM") || result.contains("pm")) {
                        evening = formatTime(sunday[item]?.startTime) + "-" + formatTime(sunday[item]?.endTime)
                    }

                }
                if (morning != " ") {
                    if (sundayMorning != " ") {
                        sundayMorning = "$sundayMorning\n$morning"
                    } else {
                        sundayMorning = morning
                    }
                }
                if (evening != " ") {
                    if (sundayEvening != " ") {
                        sundayEvening = "$sundayEvening\n$evening"
                    } else {
                        sundayEvening = evening
                    }
                }

            }

        }
        dialogView.findViewById<TextView>(OpdViewIds.sundayMorningTextView).text = if (sundayMorning == " ") "-" else sundayMorning
        dialogView.findViewById<TextView>(OpdViewIds.sundayEveningTextView).text = if (sundayEvening == " ") "-" else sundayEvening


        // The close button is looked up in the inflated view, so its listener works whether it is
        // attached before or after show; the listener receives the dialog it must close.
        val alertDialog: AlertDialog = dialogBuilder.create()
        alertDialog.show()
        dialogView.findViewById<View>(OpdViewIds.closeBtn).setOnClickListener(DialogDismissClickListener(alertDialog))
    }

    /**
     * Shows message in a one-button dialog without a title. The OK button's listener receives the
     * created dialog.
     */
    internal fun showErrorDialog(message: String) {
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_profile_error, null/* root*/)

        val dialogBuilder = AlertDialog.Builder(requireContext())
        dialogBuilder.setTitle(null)
        dialogBuilder.setView(dialogView)
        dialogView.findViewById<TextView>(OpdViewIds.errorText).text = message
        val alertDialog: AlertDialog = dialogBuilder.create()
        alertDialog.show()
        dialogView.findViewById<View>(OpdViewIds.okButton).setOnClickListener(DialogDismissListener(alertDialog))
    }

    /**
     * The request runs on the io scheduler, and ErrorToastObserver receives its result on the main
     * thread, where it can touch views. Nothing is sent until subscribe is called.
     */
    internal fun sendFavouriteUpdate(doctor: MarkUnMarkFavDoctors, uuid: String) {
        oyeHelpService.markUnMarkFavDoctors(doctor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ErrorToastObserver(this))
    }

    /**
     * Same threading as sendFavouriteUpdate, with NotifyMeObserver receiving the result.
     */
    internal fun sendNotifyMe(notifyMeObject: NotifyMe) {
        oyeHelpService.notifyMe(notifyMeObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NotifyMeObserver(this))
    }

    /*Function formats slot time*/

    private fun formatTime(scheduleTime:String?):String{
        // Removes "UTC", then reads the rest as a 24-hour time of day and rewrites it as 12-hour
        // with a marker. For example, "14:30:00UTC" becomes "14:30:00", which becomes "02:30 PM".
        // The input must start with HH:mm:ss after the removal, or parse throws ParseException.
        // Text after the time is ignored. A null time gives "".
        val scheduleTime = scheduleTime?.replace("UTC", "") ?: return ""
        val inputFormat = SimpleDateFormat("HH:mm:ss")
        // English keeps the marker "AM"/"PM" whatever the device locale, because the callers
        // sort slots into columns by looking for "AM"/"am" or "PM"/"pm" in this output.
        val outputFormat = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)

        // Both formats use the device's default time zone, so the clock time printed equals the
        // clock time read. For example, 14:30 always comes out as 02:30 PM.
        val date = inputFormat.parse(scheduleTime)
        val outputDateStr = outputFormat.format(date)

        return outputDateStr
    }

    /**
     * Fills every profile view from the given profile. Because of the assertion on isFavourite, a
     * null profile or null isFavourite throws. After that line the compiler treats profile as
     * non-null, which is why later lines use it without safe calls. modes and its isAutoConfirm,
     * isPhysicallyAvailable and isVideoAvailable flags must also be non-null.
     */
    internal fun renderProfile(profile: DocttorProfile?) {

        // Without a URL, no load is started and the image view keeps whatever it already showed. A
        // failed load shows the default profile drawable, cropped to a circle.
        if (profile?.profileImageUrl != null) {
            Glide.with(this)
                    .load(profile.profileImageUrl)
                    .error(R.drawable.profile)
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding.doctorImage)
        }

        binding.textView6.text = "${profile?.user?.firstName} ${profile?.user?.last_name}" // doctor name

        // Names are joined with ", ", and a null list gives "". For example, Cardiology and ENT
        // become "Cardiology, ENT".
        val specialization = profile?.specializations?.map { it.name }?.joinToString(", ") ?: ""
        // The hospital is added only when both name and city are present; the first comma has no
        // space after it, for example "Cardiology, ENT,Name, City".
        binding.textView8.text = if (profile?.hospital?.name != null && profile?.hospital?.city != null) {
            "$specialization,${profile?.hospital?.name}, ${profile?.hospital?.city}"
        } else {
            specialization
        }
        if (profile?.isFavourite!!) {
            binding.favouriteImage.setImageResource(R.drawable.ic_heart_orange)
        } else {
            binding.favouriteImage.setImageResource(R.drawable.ic_heart)
        }
        // Only the first registration entry is shown; an empty or null list hides the line.
        if (profile.rc?.size ?: 0 > 0 && profile.rc != null) {
            binding.textView9.visibility = View.VISIBLE
            binding.textView9.text = "Reg. No: ${profile.rc[0].medical_reg_no}"
        } else {
            binding.textView9.visibility = View.GONE
        }
        binding.dropdownText.setContentText("${profile.details?.resumeText}")

        val languages = profile.languages?.map { it.name }?.joinToString(", ") ?: ""
        // For example, a slot duration of 15 shows "•Slot Time: 15Min.".
        binding.slotTimeTextView.text = "\u2022Slot Time: ${profile.modes?.slotDuration}Min."
        if (profile.modes?.isAutoConfirm!!) {
            binding.autoConfirmTextView.visibility = View.VISIBLE
        } else {
            binding.autoConfirmTextView.visibility = View.GONE
        }
        // A charge above 0 is shown after a rupee sign. A charge of 0 or null falls back to the
        // plain string resource.
        if (profile.modes?.isPhysicallyAvailable!!) {
            if (profile.modes?.physicalCharge != null && profile?.modes?.physicalCharge!! > 0) {
                binding.inPersonTextView.text = Html.fromHtml("\u2022In-Person&nbsp \u20B9 ${profile.modes?.physicalCharge}")
            } else {
                binding.inPersonTextView.text = getString(R.string.in_person_bullet)
            }
        } else {
            binding.inPersonTextView.visibility = View.GONE
        }

        // Four texts are possible, depending on whether the consultation is appointment-only and
        // whether there is a positive charge. For example, appointment-only with a charge of 500
        // gives "•Video Call ₹ 500 (By Appointment Only)".
        if (profile.modes?.isVideoAvailable!!) {
            binding.videoCallTextView.visibility = View.VISIBLE

            if (profile.modes != null && profile.modes?.isAppointmentOnly!!) {
                if (profile.modes?.videoCharge != null && profile.modes?.videoCharge!! > 0) {
                    binding.videoCallTextView.text = Html.fromHtml("\u2022Video Call&nbsp \u20B9 ${profile?.modes?.videoCharge} (By Appointment Only)")
                } else {
                    binding.videoCallTextView.text = getString(R.string.videocall) + " (By Appointment Only)"
                }
            } else {
                if (profile.modes?.videoCharge != null && profile.modes?.videoCharge!! > 0) {
                    binding.videoCallTextView.text = Html.fromHtml("\u2022Video Call&nbsp \u20B9 ${profile.modes?.videoCharge}")
                } else {
                    binding.videoCallTextView.text = getString(R.string.videocall)
                }
            }
        } else {
            binding.videoCallTextView.visibility = View.GONE
        }
        // showVideoChip always makes the chip visible. The chain further down then sets the chip's
        // final visibility, so it must stay after this call.
        showVideoChip(profile.user?.availability == Constants.Keys.onlineStatus)
        // Both values must be present. For example, 5 years and 3 months gives "Exp. 5 Yrs. 3
        // Month", 5 and 0 gives "Exp. 5 Yrs. ", and 0 and 4 gives "Exp. 4 Month". Both zero, or
        // any negative value, hides the line.
        if (profile.experience?.experienceInYears != null && profile.experience?.experienceInMonths != null) {
            if (profile.experience?.experienceInYears!! > 0 && profile.experience?.experienceInMonths!! > 0) {
                binding.experience.visibility = View.VISIBLE
                binding.experience.text = String.format("Exp. ${profile.experience?.experienceInYears ?: ""} Yrs. ${profile.experience?.experienceInMonths ?: ""} Month")
            } else if (profile.experience?.experienceInYears!! > 0 && profile.experience?.experienceInMonths!! == 0) {
                binding.experience.visibility = View.VISIBLE
                binding.experience.text = String.format("Exp. ${profile.experience?.experienceInYears ?: ""} Yrs. ")
            } else if (profile.experience?.experienceInYears!! == 0 && profile.experience?.experienceInMonths!! > 0) {
                binding.experience.visibility = View.VISIBLE
                binding.experience.text = String.format("Exp. ${profile.experience?.experienceInMonths ?: ""} Month")
            } else {
                binding.experience.visibility = View.GONE
            }
        } else {
            binding.experience.visibility = View.GONE
        }

        // Skill names are joined with ", ", and a null list gives "".
        val specializationSkill = profile.specializationSkills?.map { it.specializationSkill }?.joinToString(", ") ?: ""
        val fullText = SpannableStringBuilder()
        val boldSpan = StyleSpan(Typeface.BOLD)
        val degreeStart = fullText.length
        fullText.append(profile.user?.degree)
        fullText.setSpan(boldSpan, degreeStart, fullText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        fullText.append("\n\n$specializationSkill\n\n")
        val italicSpan = StyleSpan(Typeface.ITALIC)
        val languageStart = fullText.length
        fullText.append(getString(R.string.language_spoken))
        fullText.setSpan(italicSpan, languageStart, fullText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        fullText.append("\n\n$languages")
        SpannedString(fullText)
        // The degree, skills and languages views receive the plain strings built above.
        binding.degreeTextView.text = profile.user?.degree
        binding.skills.text = specializationSkill
        binding.languages.text = languages
        // Address parts are joined with commas and no spaces, for example "street,locality,city".
        if (profile.address != null) {
            binding.address.visibility = View.VISIBLE
            binding.addressValue.visibility = View.VISIBLE
            binding.addressValue.text = "${profile.address?.address},${profile.address?.locality},${profile.address?.city}"
        } else {
            binding.address.visibility = View.GONE
            binding.addressValue.visibility = View.GONE
        }

        /*show notify me or video call chip only when this doc is not appointment only*/

        if (profile.modes != null && profile.modes?.isAppointmentOnly!!) {
            // Together, these branches hide the chip for appointment-only doctors. Otherwise it is
            // shown only when video is available and isNotifyMe is false, and this replaces the
            // visibility that showVideoChip set.
            binding.videoCall.visibility = View.GONE
        } else if (profile.modes?.isVideoAvailable!! && profile.isNotifyMe!!) {
            binding.videoCall.visibility = View.GONE
        } else if (profile.modes?.isVideoAvailable!! && !profile.isNotifyMe!!) {
            binding.videoCall.visibility = View.VISIBLE
        } else {
            binding.videoCall.visibility = View.GONE
        }

        // The singular "day" is used only when the count is exactly 1. For example, 1 gives "for 1
        // day" and 3 gives "for 3 days".
        if (profile.modes?.isVideoFollowupAvailable != null && profile.modes?.isVideoFollowupAvailable!!) {
            binding.followupDaysTwoTextView.visibility = View.VISIBLE
            if (profile.modes?.videoFollowupDays == 1) {
                binding.followupDaysTwoTextView.text = Html.fromHtml("\u2022Follow up&nbsp \u20B9 ${profile.modes?.videoFollowupCharge} for ${profile.modes?.videoFollowupDays} day")
            } else {
                binding.followupDaysTwoTextView.text = Html.fromHtml("\u2022Follow up&nbsp \u20B9 ${profile.modes?.videoFollowupCharge} for ${profile.modes?.videoFollowupDays} days")
            }
        } else {
            binding.followupDaysTwoTextView.visibility = View.GONE
        }

        // Same wording rule as the video follow-up, using the physical charge and day count.
        if (profile.modes?.isPhysicalFollowupAvailable != null && profile.modes?.isPhysicalFollowupAvailable!!) {
            binding.followupDaysTextView.visibility = View.VISIBLE
            if (profile.modes?.physicalFollowupDays == 1) {
                binding.followupDaysTextView.text = Html.fromHtml("\u2022Follow up&nbsp \u20B9 ${profile.modes?.physicalFollowupCharge} for ${profile.modes?.physicalFollowupDays} day")
            } else {
                binding.followupDaysTextView.text = Html.fromHtml("\u2022Follow up&nbsp \u20B9 ${profile.modes?.physicalFollowupCharge} for ${profile.modes?.physicalFollowupDays} days")
            }
        } else {
            binding.followupDaysTextView.visibility = View.GONE
        }
    }


    /**
     * Only true selects the green "VIDEO CALL" style. False and null both select the orange
     * "NOTIFY ME" style, and both paths make the chip visible.
     */
    internal fun showVideoChip(status: Boolean?) {
        /*Status true = available(Video Call) or false=notify me*/

        if (status == true) {
            binding.videoCall.visibility = View.VISIBLE
            binding.videoCall.setChipIconTintResource(R.color.video_green)
            binding.videoCall.isChipIconVisible = true
            binding.videoCall.text = "VIDEO CALL"
        } else {
            binding.videoCall.visibility = View.VISIBLE
            binding.videoCall.setChipIconTintResource(R.color.video_orange)
            binding.videoCall.isChipIconVisible = true
            binding.videoCall.text = "NOTIFY ME"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Stores the id under "doc_id", the key onCreate reads. Because it travels in the
         * arguments, it is restored when the system recreates the fragment.
         */
        fun newInstance(docId: String): DoctorProfileFragment = DoctorProfileFragment().apply {
            arguments = Bundle().apply {
                putString("doc_id", docId)
            }
        }
    }
}
