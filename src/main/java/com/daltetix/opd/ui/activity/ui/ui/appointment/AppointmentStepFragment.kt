/*
 * Hosts the booking step where the user picks a video or in-person appointment and then a date
 * from a picker whose range depends on that choice. newInstance packs eleven values into the
 * arguments Bundle under keys "param1" to "param11", and onCreate reads them back into the
 * nullable fields. The view callbacks then use those fields to show charges, colour the video chip
 * and hide unavailable types. The hosting context must implement OnBookingListener, which is held
 * from attach to detach.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import android.app.Application
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.daltetix.opd.R
import com.daltetix.opd.binding.FragmentNewAppointmentFragmentStep3Binding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.autoCleared
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * Step 3: Appointment Type (Video/Online or Physical) and Date/Time Selection
 */
@Suppress("DEPRECATION")
class AppointmentStepFragment : androidx.fragment.app.Fragment(), FragmentCallbacks {

    /**
     * Both charges are shown only when above zero; onCreateView unwraps them with !!, so it throws
     * if onCreate found no arguments.
     */
    var videoCharge:Int?=null
    var inPersonCharge:Int?=null
    var consultationType:String?=null
    /**
     * Number of days ahead the date picker allows for each type; zero or less leaves the picker
     * without an upper limit.
     */
    var videoDaysAdvance:Int?=null
    var inPersonDaysAdvance:Int?=null
    var doctorId:Int?=null
    /**
     * These two flags set chip visibility when listSource is the follow-up list.
     */
    var videoAvailable:Boolean?=null
    var inPersonAvailable:Boolean?=null
    /**
     * These two flags set chip visibility when listSource is the doctor list or the patient-side
     * doctor profile.
     */
    var videoAvailableFollowUp:Boolean?=null
    var inPersonAvailableFollowUp:Boolean?=null
    var listSource:String?=null
    var selectedDate: String? = null
    var selectedTime: String? = null
    var listener: OnBookingListener? = null
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var application: Application
    var selectedChipId: Int?=null
    var selectedTypeId: Int?=null

    

    companion object {
        
        /**
         * Every argument is unwrapped with !!, so passing any null throws NullPointerException
         * before the fragment is built.
         */
        fun newInstance(videoCharge: Int?,
                        inPersonCharge: Int?,
                        consultationType:String?,
                        videoDaysAdvance:Int?,
                        inPersonDaysAdvance:Int?,
                        videoAvailable:Boolean?,
                        inPersonAvailable:Boolean?,
                        listSource:String?,
                        videoAvailableFollowUp:Boolean?,
                        inPersonAvailableFollowUp:Boolean?,
                        doctorId:Int?): AppointmentStepFragment {
            val fragment = AppointmentStepFragment()
            val args = Bundle()
            // These keys must match the getInt, getString and getBoolean calls in onCreate one for
            // one.
            args.putInt("param1", videoCharge!!)
            args.putInt("param2", inPersonCharge!!)
            args.putString("param3", consultationType!!)
            args.putInt("param4", videoDaysAdvance!!)
            args.putInt("param5", inPersonDaysAdvance!!)
            args.putBoolean("param6", videoAvailable!!)
            args.putBoolean("param7", inPersonAvailable!!)
            args.putString("param8",listSource!!)
            args.putBoolean("param9",videoAvailableFollowUp!!)
            args.putBoolean("param10",inPersonAvailableFollowUp!!)
            args.putInt("param11",doctorId!!)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Implemented by the hosting context and cast to in onAttach.
     */
    interface OnBookingListener {
        fun onAppointmentSelected(selectedChipId: Int?, selectedTypeId: Int?, selectedTypeChip: Int?, isEdit: Int?, isVideoCall: Boolean?, isInPerson: Boolean?, consultationType: String?, isVideoAvailableFollowUp: Boolean?, isInPersonAvailableFollowUp: Boolean?, doctorId: Int?)
        fun onAppointmentConfirmed(selectedDate: String?, time_24: String?, type: String?, selectedTime: String?, amount: Int?, gst: Int?, consultationType: String?, videoDaysAdvance: Int?, inPersonDaysAdvance: Int?, videoAvailable: Boolean?, inPersonAvailable: Boolean?, listSource: String?, videoAvailableFollowUp: Boolean?, inPersonAvailableFollowUp: Boolean?, doctorId: Int?
        )
    }

    private var stepTitle: String? = null
    
    var binding: FragmentNewAppointmentFragmentStep3Binding by autoCleared()
    
    /**
     * Attaching to a host that does not implement OnBookingListener fails at once with a
     * RuntimeException, so listener is non-null while the fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnBookingListener) {
            listener = context
        } else {
            throw RuntimeException(
                context.toString() + " must implement OnFragmentInteractionListener"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle getters return 0 or false for absent keys, so after this block the numeric
            // and boolean fields are non-null whenever arguments exist.
            videoCharge = it.getInt("param1")
            inPersonCharge = it.getInt("param2")
            consultationType=it.getString("param3")
            videoDaysAdvance=it.getInt("param4")
            inPersonDaysAdvance=it.getInt("param5")
            videoAvailable=it.getBoolean("param6")
            inPersonAvailable=it.getBoolean("param7")
            listSource=it.getString("param8")
            videoAvailableFollowUp=it.getBoolean("param9")
            inPersonAvailableFollowUp=it.getBoolean("param10")
            doctorId=it.getInt("param11")
        }

        // The role defaults to 0 when no value is stored, and the screen is tracked only for the
        // zeroType role.
        val profile = PreferenceManager.getDefaultSharedPreferences(activity).getInt(Constants.Keys.roleTypeKey, 0)
        if (profile == Constants.Keys.zeroType) {
            stepTitle = getString(R.string.appointment_step3)
            DialogUtils.trackScreen(requireActivity(), stepTitle!!)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding= DataBindingUtil.inflate(inflater, R.layout.fragment_new_appointment_fragment_step3, container, false)

        // The four click listeners and the type-change listener all receive this fragment, so they
        // can reach its fields and binding.
        binding.nextChip.setOnClickListener(StepNextClickListener(this))
        binding.prevChip.setOnClickListener(BookClickListener(this))
        binding.dateButtonLayout.setOnClickListener(TypeValidationClickListener(this))
        binding.slotText.setOnClickListener(DateValidationClickListener(this))

        binding.appointmentTypeGroup.setOnCheckedChangeListener(AppointmentTypeChangeListener(this))

        // With a charge of 0 the charge text keeps whatever the layout sets, and nothing is
        // overwritten.
        if(videoCharge!!>0)
        binding.videoChargeText.text=Html.fromHtml("₹ ${videoCharge}")
        if(inPersonCharge!!>0)
        binding.inPersonChargeText.text=Html.fromHtml("₹ ${inPersonCharge}")

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference drops the host once the fragment is detached.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // viewModel is lateinit and assigned only here, so touching it before onViewCreated
        // throws.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[AppointmentViewModel::class.java]
        // Observing with viewLifecycleOwner ties the slot updates to the view's life rather than
        // the fragment's.
        viewModel.slots.observe(viewLifecycleOwner, SlotsObserver(this))
        viewModel.searchSymptoms()
        // The icon is always made visible; only its tint changes, green for onlineStatus and
        // orange for any other value, including null.
        if(consultationType.equals(Constants.Keys.onlineStatus)){
            binding.videoCallChip.setChipIconTintResource(R.color.video_green)
            binding.videoCallChip.isChipIconVisible=true
        }else{
            binding.videoCallChip.setChipIconTintResource(R.color.video_orange)
            binding.videoCallChip.isChipIconVisible=true
        }
        // listSource is matched ignoring case, and any value other than the three listed leaves
        // the layout's default visibility on both chips.
        if(listSource.equals("consultation_list_follow_up",true)){
            if(videoAvailable!!){
                binding.videoCallChip.visibility=View.VISIBLE
                binding.videoChargeText.visibility=View.VISIBLE
            }
            else {
                binding.videoCallChip.visibility = View.GONE
                binding.videoChargeText.visibility = View.GONE
            }
            if(inPersonAvailable!!){
                binding.inPersonChip.visibility=View.VISIBLE
                binding.inPersonChargeText.visibility=View.VISIBLE
            }else {
                binding.inPersonChip.visibility = View.GONE
                binding.inPersonChargeText.visibility = View.GONE
            }
        }else if(listSource.equals("doctor_list",true)||listSource.equals("doctor_profile_patient_end",true)){
            if(videoAvailableFollowUp!!) {
                binding.videoCallChip.visibility = View.VISIBLE
                binding.videoChargeText.visibility = View.VISIBLE
            }
            else {
                binding.videoCallChip.visibility = View.GONE
                binding.videoChargeText.visibility = View.GONE
            }
            if(inPersonAvailableFollowUp!!){
                binding.inPersonChip.visibility=View.VISIBLE
                binding.inPersonChargeText.visibility=View.VISIBLE
            }else {
                binding.inPersonChip.visibility = View.GONE
                binding.inPersonChargeText.visibility = View.GONE
            }
        }

    }

    /**
     * Builds a date picker that starts on today and allows no past dates, and whose latest date
     * depends on the checked appointment type.
     */
    fun openDatePicker() {
        val calendar = Calendar.getInstance()
        // The date parts are held in mutable Ref.IntRef boxes, and the same boxes are handed to
        // ExpertDateSetListener.
        val year = Ref.IntRef()
        year.element = calendar.get(Calendar.YEAR)
        val month = Ref.IntRef()
        month.element = calendar.get(Calendar.MONTH)
        val day = Ref.IntRef()
        day.element = calendar.get(Calendar.DAY_OF_MONTH)
        // If the fragment has no activity, dialog stays null and every later call on it is skipped
        // by the safe calls.
        var dialog:DatePickerDialog?=null
        if (activity != null) {
             dialog= DatePickerDialog(
                activity!!,
                R.style.DatePickerDialogTheme,
                ExpertDateSetListener(
                    this,
                    year,
                    month,
                    day
                ), year.element, month.element,
                day.element
            )
        } else {
            dialog=null
        }
        // Setting the minimum one second before now keeps today selectable while blocking earlier
        // days.
        dialog?.datePicker?.minDate = System.currentTimeMillis() - 1000
        // With no chip checked, neither branch runs and the picker has no maximum date.
        if (binding.appointmentTypeGroup.getCheckedChipId() == R.id.video_call) {
            // For example, on the 10th with videoDaysAdvance 7, calendar moves to the 17th and
            // that becomes maxDate; a null value throws here through !!.
            if(videoDaysAdvance!!>0){
                videoDaysAdvance?.let { calendar.add(Calendar.DATE, it) }

                dialog?.datePicker?.maxDate = calendar.timeInMillis
            }

        } else if (binding.appointmentTypeGroup.getCheckedChipId() == R.id.in_person) {
            if(inPersonDaysAdvance!!>0) {
                inPersonDaysAdvance?.let { calendar.add(Calendar.DATE, it) }

                dialog?.datePicker?.maxDate = calendar.timeInMillis
            }
        }

        // The dialog buttons exist only once the dialog is shown, so the colours are set after
        // show().
        dialog?.show()
        dialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.appointment_msg
            )
        )
        dialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.appointment_msg
            )
        )
    }

    /**
     * Checks run in order and only the first failure shows a red snackbar. -1 is the id ChipGroup
     * reports when no chip is checked.
     */
    fun validateBooking(selectedChipId: Int, date: String?, time: String?): Boolean {
        if (selectedChipId == -1) {
            DialogUtils.showSnackbar("Please select Appointment type", requireActivity(), R.color.red)
            return false
        }
        if (date.isNullOrEmpty()) {
            DialogUtils.showSnackbar("Please select date", requireActivity(), R.color.red)
            return false
        }
        if (time.isNullOrEmpty()) {
            DialogUtils.showSnackbar(
                "Please select time from available slots",
                requireActivity(),
                R.color.red
            )
            return false
        }
        return true
    }

    /**
     * Turns a zero-based Calendar month into its full name in the default locale, returning an
     * empty string on bad input or any exception.
     */
    fun getMonthName(month: Int): String {
        // 12 passes this check, and the lenient Calendar rolls month 12 into January of the next
        // year, so 12 yields "January".
        if (month < 0 || month > 12) {
            return ""
        }
        try {
            val calendar = Calendar.getInstance()
            // The day is set to 1 before the month so that, for example, running on the 31st and
            // setting February does not roll into March.
            calendar[Calendar.DAY_OF_MONTH] = 1
            calendar[Calendar.MONTH] = month
            val monthFormat = SimpleDateFormat("MMMM")
            return monthFormat.format(calendar.time)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    lateinit var viewModel: AppointmentViewModel

    /**
     * For example, "02:30 PM" becomes "14:30:00". A string that does not match "hh:mm aa" makes
     * parse throw ParseException, which is not caught here.
     */
    fun convertTo24Hour(time12Hour: String): String {
        val inputFormat = SimpleDateFormat("hh:mm aa")
        val outputFormat = SimpleDateFormat("HH:mm:ss")
        val date = inputFormat.parse(time12Hour)
        return outputFormat.format(date!!)
    }
}
