/*
 * Shows a form for adding a new family member or editing an existing one, and checks the member's
 * mobile number with a one-time code when an OPD login is requested. newInstance packs the
 * member's details into arguments, onCreate copies them into fields, and onActivityCreated gets
 * the view models, attaches observers, prefills the form through fillDetails and then asks for the
 * relation list. A patientId above 0 switches the form into update mode, where checkFormValid
 * gates submitUpdateRequest, which hands a built request to the view model. The code flow runs
 * requestOtp, then generateOtpObserver, which starts a ten-minute resend countdown, and then
 * verifyOtp. onDestroyView cancels the countdown and disposes of both pending subscriptions.
 */
package com.daltetix.opd.ui.activity.ui

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.daltetix.opd.R
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.FamilyUser
import com.daltetix.opd.api.model.GenerateOTPReq
import com.daltetix.opd.api.model.Relation
import com.daltetix.opd.api.model.SignUpOtpVerifyReq
import com.daltetix.opd.api.model.UpdateFamilyMemberProfileReq
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.databinding.AddNewFamilyMemberFragmentBinding
import com.daltetix.opd.ui.activity.ui.tools.ToolsViewModel
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.autoCleared
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.properties.Delegates

/**
 * The host activity must implement OnFragmentInteractionListener, because onAttach throws a
 * RuntimeException for any other context.
 */
class AddFamilyMemberFragment : Fragment(), FragmentCallbacks {

    interface OnFragmentInteractionListener {
        fun onInteraction()
    }

    /**
     * Assigned in onActivityCreated; any read before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: FamilyMemberFormViewModel
    internal var listener: OnFragmentInteractionListener? = null
    /**
     * Filled only by submitUpdateRequest when the relation picker's text equals a relation name in
     * the loaded list; if no name matches, it keeps its earlier value.
     */
    private var selectedRelationId: Int? = null
    /**
     * Starts at 0 and is overwritten from the PATIENT_ID argument; a value above 0 makes
     * fillDetails switch the form into update mode.
     */
    internal var patientId: Int? = 0
    private var firstName: String? = null
    private var lastName: String? = null
    private var dateOfBirth: String? = null
    private var gender: String? = null
    private var mobile: String? = null
    private var email: String? = null
    internal var relation: String?= null
    /**
     * The date of birth sent to the server, in yyyy-MM-dd form; it is set from the dob argument in
     * fillDetails or from the date picker.
     */
    internal var selectedDateOfBirth: String? = null
    private var status: String? = null
    internal var isUpdateMode: Boolean? = false
    /**
     * Set to true by a successful OTP verification and to false by a failed one.
     */
    var flag: Boolean = false
    /**
     * Reading this before onCreate assigns it throws IllegalStateException; onCreate assigns it
     * only when arguments are present.
     */
    internal var relationId: Int by Delegates.notNull()

    companion object {
        // Every value is stored under the key that onCreate reads back, so a key renamed here must
        // be renamed there too.
        fun newInstance(
            patientId: Int,
            first_name: String?,
            last_name: String?,
            dob: String?,
            gender: String?,
            relations: String?,
            relation_id: Int?,
            mobile: String?,
            email: String?,
            status: String?
        ) =
            AddFamilyMemberFragment().apply {
                arguments = Bundle().apply {
                    putInt("PATIENT_ID", patientId)
                    putString("first_name", first_name)
                    putString("last_name", last_name)
                    putString("dob", dob)
                    putString("gender", gender)
                    putString("relation", relations)
                    // relation_id must be non-null here, because the !! operator throws a
                    // NullPointerException on null.
                    putInt("relation_id", relation_id!!)
                    putString("mobile", mobile)
                    putString("email", email)
                    putString("status", status)
                }
            }
    }

    var otpMessage: String? = null

    var otpCode = "0"

    /**
     * Stays 0 until resetTimerDisplay sets it to 600000, and startResendCountdown uses it as the
     * timer length, so a reset must come before each start, as generateOtpObserver.onSuccess does.
     */
    private var countdownMillis: Long = 0
    /**
     * Counts onTick calls since the countdown started and is used directly as the progress bar's
     * value.
     */
    private var elapsedTicks: Int = 0
    /**
     * Holds the countdown length in whole seconds, so 600000 ms gives 600.
     */
    var remainingSeconds: Long = 0
    /**
     * Kept in a field so that a successful verification and onDestroyView can cancel the running
     * countdown.
     */
    internal var countDownTimer: CountDownTimer? = null
    /**
     * Each new subscription first disposes the one stored here, so only the latest OTP request can
     * update the views.
     */
    private var otpDisposable: Disposable? = null
    private var verifyDisposable: Disposable? = null
    /**
     * Assigned in onCreateView; every listener and observer below reaches the views through it.
     */
    var binding: AddNewFamilyMemberFragmentBinding by autoCleared()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var toolsViewModel: ToolsViewModel? = null

    @Inject
    lateinit var oyeHelpService: OyeHelpService

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.add_new_family_member_fragment, container, false)
        // With no key listener the date field cannot be typed into, so a date comes only from
        // showDatePicker or from fillDetails.
        binding.etDob.keyListener = null
        // A new member is signed up with addNewFamilyMember; updateBtn below edits an existing one.
        binding.addMemberBtn.setOnClickListener(SubmitClickListener(this))

        binding.btvResendOTP.setOnClickListener(View.OnClickListener {
            // Resets the counter text and shows the progress bar before the new request goes out.
            resetTimerDisplay()
            requestOtp(binding.etMobileNo.text.toString())
        })

        binding.sendVerificationCodeBtn.setOnClickListener(View.OnClickListener {
            // Passes the raw digits; requestOtp adds the 91 prefix itself.
            requestOtp(binding.etMobileNo.text.toString())
        })

        binding.btnReset.setOnClickListener(View.OnClickListener {
            // Sends the typed code together with the current mobile text, which must still match
            // the number the code was sent to.
            verifyOtp(binding.etOTP.text.toString(), binding.etMobileNo.text.toString())
        })

        binding.btnEditAlt.setOnClickListener(View.OnClickListener {
            // Unlocks the mobile field, which a successful OTP request had locked.
            setViewEnabled(binding.etMobileNo, true)
        })

        binding.createOPDSwitchCompat.setOnCheckedChangeListener(
            CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.textInputLayout4.visibility = View.VISIBLE
                binding.sendVerificationCodeBtn.visibility = View.VISIBLE
                binding.etMobileNo.isEnabled = true
                binding.etEmail.isEnabled = true
                binding.etEmail.setText("")
            } else {
                binding.textInputLayout4.visibility = View.GONE
                // Turning it off also hides the edit button and locks the mobile field, so no code
                // can be requested.
                binding.btnEditAlt.visibility = View.GONE
                binding.sendVerificationCodeBtn.visibility =
                    View.GONE
                binding.etMobileNo.isEnabled = false
                binding.etEmail.setText("")
            }
        })
        binding.etDob.setOnClickListener(View.OnClickListener { showDatePicker() })

        binding.updateBtn.setOnClickListener(View.OnClickListener {
            // submitUpdateRequest runs only after every check in checkFormValid passes; a failed
            // check has already shown its own snackbar.
            if (checkFormValid()) {
                submitUpdateRequest()
            }
        })

        // Blocks typing so that the relation text can come only from the picker's selection.
        binding.etRelation.keyListener = null
        // Position 0 is the "select relation" entry; another position sets relationId.
        binding.etRelation.setOnItemSelectedListener(RelationSelectListener(this))

        return binding.root
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, every field keeps its default and relationId stays unassigned.
        arguments?.let {
            patientId = it.getInt("PATIENT_ID")
            firstName = it.getString("first_name")
            lastName = it.getString("last_name")
            dateOfBirth = it.getString("dob")
            gender = it.getString("gender")
            mobile = it.getString("mobile")
            email = it.getString("email")
            relation = it.getString("relation")
            status = it.getString("status")
            // getInt returns 0 when the key is missing.
            relationId = it.getInt("relation_id")
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context is the host activity, stored so that the form can report back through
        // onInteraction.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that nothing calls into an activity after the fragment has left it.
        listener = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both view models come from the injected factory and are scoped to this fragment, so they
        // survive configuration changes together with it.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(FamilyMemberFormViewModel::class.java)
        toolsViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(ToolsViewModel::class.java)

        // The relation picker gets the list and shows the member's relation when it is in it.
        viewModel.relationsLiveData.observe(viewLifecycleOwner, FamilyMembersRelationObserver(this))

        // A successful update is shown and closes the screen; a failure shows its message.
        viewModel.updateResultLiveData.observe(viewLifecycleOwner, FamilyMemberUpdateObserver(this))

        // A new member that was added is shown and closes the screen.
        viewModel.subtitleLiveData.observe(viewLifecycleOwner, NewMemberSuccessObserver(this))

        // Any title emitted by the view model is shown as a red snackbar.
        viewModel.titleLiveData.observe(viewLifecycleOwner, Observer { title ->
            activity?.let { DialogUtils.showSnackbar(title.toString(), it, R.color.red) }
        })

        // The observers are attached before loadRelations, so its result reaches the relation
        // observer; fillDetails can use binding because onCreateView has already run.
        fillDetails()
        viewModel.loadRelations()
    }

    internal fun showDatePicker() {
        // The picker opens on today's date, and the three locals are overwritten by the date the
        // user picks.
        val c = Calendar.getInstance()
        var year = c.get(Calendar.YEAR)
        var month = c.get(Calendar.MONTH)
        var day = c.get(Calendar.DAY_OF_MONTH)
        activity?.let {
            val datePickerDialog: DatePickerDialog? =
                DatePickerDialog(
                    it,
                    R.style.DatePickerDialogTheme,
                    DatePickerDialog.OnDateSetListener { _, selectedYear, monthOfYear, dayOfMonth ->
                        year = selectedYear
                        month = monthOfYear
                        day = dayOfMonth
                        // calculateAge expects a 1-based month
                        val age: Int = calculateAge(year, month + 1, day)
                        binding.etDob.text = "$day-${formatMonth(month)}-$year"
                        // Month and day are zero-padded, so year Y with monthOfYear 2 and day 5
                        // gives "Y-03-05".
                        selectedDateOfBirth = String.format("%d-%02d-%02d", year, month + 1, day)
                        // Adults see the OPD switch and the email field; for a minor the switch is
                        // unchecked, and its listener then hides the mobile controls.
                        if (age >= 18) {
                            binding.createOPDLinearLayout.visibility = View.VISIBLE
                            binding.emailTextInputLayout.visibility = View.VISIBLE
                            binding.tvEmail.visibility = View.VISIBLE
                        } else {
                            binding.createOPDLinearLayout.visibility = View.GONE
                            binding.emailTextInputLayout.visibility = View.GONE
                            binding.tvEmail.visibility = View.GONE
                            binding.createOPDSwitchCompat.isChecked = false
                        }
                    }, year, month, day
                )
            datePickerDialog?.let { dialog ->
                dialog.datePicker?.maxDate = System.currentTimeMillis()
                dialog.show()
                // The dialog's buttons exist only after show(), so they are recoloured after that
                // call.
                dialog.getButton(DatePickerDialog.BUTTON_NEGATIVE)
                    ?.setTextColor(ContextCompat.getColor(requireContext(), R.color.appointment_msg))
                dialog.getButton(DatePickerDialog.BUTTON_POSITIVE)
                    ?.setTextColor(ContextCompat.getColor(requireContext(), R.color.appointment_msg))
            }
        }
    }

    private fun resetTimerDisplay(){
        val txtTime = binding.tvCounter
        txtTime.text = "00:00"
        binding.progressBar.visibility = View.VISIBLE
        // 1 × 600000 ms is 600 s, a ten-minute countdown.
        countdownMillis = (1 * 600000).toLong()
    }

    private fun fillDetails() {

        //Set values for update form
        firstName?.let {   binding.etFirstName.setText(it) }
        lastName?.let { binding.etLastName.setText(it) }
        gender?.let {
            // The match is case-sensitive, so "Female" does not contain "Male" and reaches the
            // second branch.
            if (it.contains("Male")) {
                binding.radioButton.isChecked = true
                binding.radioButton2.isChecked = false
            } else if (it.contains("Female")) {
                binding.radioButton.isChecked = false
                binding.radioButton2.isChecked = true
            }
        }
        var day = 0
        var month = 0
        var year = 0
        // The dob argument must be in yyyy-MM-dd form, or parse throws ParseException; the field
        // then shows it as dd-MMM-yyyy.
        dateOfBirth?.let {
            selectedDateOfBirth = it

            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            val date: Date = simpleDateFormat.parse(dateOfBirth)
            var simpleDateFormat2 = SimpleDateFormat("dd-MMM-yyyy")
            val result: String = simpleDateFormat2.format(date)
            binding.etDob.setText(result)
            try {
                var c: Calendar = Calendar.getInstance()
                c.setTime(date)
                day = c.get(Calendar.DATE)
                // Calendar.MONTH is 0-based, so the +1 below is needed before calculateAge.
                month = c.get(Calendar.MONTH)
                year = c.get(Calendar.YEAR)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        email?.let { binding.etEmail.setText(it) }
        // A positive patientId means an existing member is being edited.
        if (patientId!! > 0) {
            // Calendar.MONTH is 0-based, calculateAge expects a 1-based month
            val patient_age: Int = calculateAge(year, month + 1, day)
            if (patient_age >= 18) {
                binding.createOPDLinearLayout.visibility = View.VISIBLE
                binding.emailTextInputLayout.visibility = View.VISIBLE
                binding.tvEmail.visibility = View.VISIBLE
            } else {
                binding.createOPDLinearLayout.visibility = View.GONE
                binding.emailTextInputLayout.visibility = View.GONE
                binding.tvEmail.visibility = View.GONE
            }
            // Update mode hides every mobile and OTP control and swaps the add button for the
            // update button.
            binding.tvMobile.visibility = View.GONE
            binding.etOTP.visibility = View.GONE
            binding.textInputLayout4.visibility = View.GONE
            binding.sendVerificationCodeBtn.visibility = View.GONE
            binding.resendVerifyButtonLayout.visibility = View.GONE
            binding.addMemberBtn.visibility = View.GONE
            binding.updateBtn.visibility = View.VISIBLE
        }

    }

    private fun startResendCountdown() {
        binding.btvResendOTP.visibility = View.GONE
        // The resend button stays hidden until the countdown finishes.
        binding.btvResendOTP.background = ContextCompat.getDrawable(requireActivity(), R.drawable.button_transparent)
        binding.tvCounter.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
        elapsedTicks = 0
        remainingSeconds = countdownMillis
        remainingSeconds = countdownMillis / 1000
        // A 600-second timer ticking once a second gives about 600 ticks, so elapsedTicks fills
        // this range.
        binding.progressBar.max = 599
        countDownTimer = object : CountDownTimer(countdownMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows the time left, such as "09:59" after the first tick.
                binding.tvCounter.text = formatDuration(millisUntilFinished)
                elapsedTicks++
                binding.progressBar.progress = elapsedTicks
            }

            override fun onFinish() {
                // When the countdown ends, the progress bar is hidden and resend becomes
                // available.
                binding.progressBar.visibility = View.GONE
                binding.btvResendOTP.visibility = View.VISIBLE
            }
        }.start()
    }

    /**
     * A single observer is shared by every OTP request, and its onSubscribe disposes the previous
     * subscription before keeping the new one.
     */
    private val generateOtpObserver = object : SingleObserver<Any> {

        override fun onSubscribe(d: Disposable) {
            otpDisposable?.dispose()
            otpDisposable = d
        }

        override fun onSuccess(response: Any) {
            // Reveals the OTP input and buttons, locks the number the code was sent to, and then
            // restarts the countdown.
            binding.tvMobile.visibility = View.VISIBLE
            binding.etOTP.visibility = View.VISIBLE
            binding.resendVerifyButtonLayout.visibility = View.VISIBLE
            binding.sendVerificationCodeBtn.visibility = View.GONE
            binding.etMobileNo.isEnabled = false
            resetTimerDisplay()
            startResendCountdown()
        }

        override fun onError(e: Throwable) {
            // A failed request hides the progress bar and shows the error's message in a toast.
            binding.progressBar.visibility = View.GONE
            Toast.makeText(activity, e.message, Toast.LENGTH_LONG).show()
        }
    }

    internal fun requestOtp(mobile: String) {
        // The request runs on the io scheduler and its result arrives on the main thread;
        // singleOrError turns a source that ends without an item into an error.
        oyeHelpService.generateSignUpOTP(GenerateOTPReq("91" + mobile))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).singleOrError().subscribe(generateOtpObserver)
    }

    internal fun verifyOtp(otp: String, mobile: String) {
        if (otp.isNotEmpty()) {
            // parseInt throws NumberFormatException when the code contains anything but digits.
            oyeHelpService.verifySignUpOTP(SignUpOtpVerifyReq("91" + mobile, Integer.parseInt(otp)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .singleOrError()
                .subscribe(object : SingleObserver<Any> {
                    override fun onSubscribe(d: Disposable) {
                        verifyDisposable?.dispose()
                        verifyDisposable = d
                    }

                    override fun onSuccess(response: Any) {
                        // A verified code stops the countdown and hides the timer and the resend
                        // controls.
                        countDownTimer?.cancel()
                        flag = true
                        binding.progressBar.visibility = View.GONE
                        binding.tvCounter.visibility = View.GONE
                        binding.resendVerifyButtonLayout.visibility = View.GONE
                        binding.etMobileNo.isEnabled = false
                    }

                    override fun onError(e: Throwable) {
                        // A failed verification leaves the countdown running, so the user can
                        // still ask for a new code.
                        flag = false
                        Toast.makeText(activity, e.message, Toast.LENGTH_LONG).show()
                    }
                })
        } else {
            // An empty code never reaches the service; only a snackbar is shown.
            val activity = requireActivity()
            DialogUtils.showSnackbar("Please Enter Otp", activity, R.color.redColor)
        }
    }


    internal fun submitUpdateRequest() {
        //Submit the edited data here to update it
        val relationList = viewModel.relationsLiveData.value
        // Looks for the first relation whose name equals the picker's text and takes its id; if
        // the list is null or empty, selectedRelationId is left as it was.
        if (relationList != null) {
            if (relationList.isEmpty() == false) {
                for (i in 0 until (0 + relationList.size - 1) + 1) {
                    if (viewModel.relationsLiveData.value?.get(i)?.relation == binding.etRelation.text.toString()){
                        selectedRelationId = viewModel.relationsLiveData.value?.get(i)?.id?.toInt()
                        break
                    }
                    if (i == (0 + relationList.size - 1)) {
                        break
                    }
                }
            }
        }

        val firstName = binding.etFirstName.text.toString()
        val lastName = binding.etLastName.text.toString()
        val dateOfBirth = selectedDateOfBirth
        // The gender is "Male" only when the first radio button is checked, and "Female"
        // otherwise.
        val gender = if(binding.radioButton.isChecked) "Male" else "Female"
        // Empty optional fields are sent as null instead of empty strings.
        val email = if (binding.etEmail.text == null || binding.etEmail.text.toString().isEmpty()) null else binding.etEmail.text.toString()
        val password: String? = if (binding.etPassword.text == null || binding.etPassword.text.toString().isEmpty()) null else binding.etPassword.text.toString()
        val user = FamilyUser(firstName, lastName, gender, dateOfBirth, email, password)

        val id = selectedRelationId.toString()
        // A non-empty mobile gets the same 91 prefix that requestOtp and verifyOtp use.
        val mobile: String?  = if (binding.etMobileNo.text == null || binding.etMobileNo.text.toString().isEmpty()) null else "91" + binding.etMobileNo.text
        val otp: String? = if (binding.etOTP.text == null || binding.etOTP.text.toString().isEmpty()) null else binding.etOTP.text.toString()

        val relation = Relation(id, mobile, otp)

        // The result reaches updateResultLiveData, which the observer registered in
        // onActivityCreated handles.
        val updateReq = UpdateFamilyMemberProfileReq(user, patientId.toString(), relation)
        viewModel.updateFamilyMemberProfile(updateReq)
    }

    /**
     * Runs the checks in order and stops at the first failure, showing its message and returning
     * false.
     */
    internal fun checkFormValid(): Boolean {

        if (binding.etFirstName.text!!.isEmpty()) {
            activity?.let { DialogUtils.showSnackbar("Please Enter First Name", it, R.color.red) }
            return false
        } else if (binding.etLastName.text!!.isEmpty()) {
            activity?.let { DialogUtils.showSnackbar("Please Enter Last Name", it, R.color.red) }
            return false
        } else if (binding.etDob.text!!.isEmpty()) {
            activity?.let { DialogUtils.showSnackbar("Please Select Date of Birth", it, R.color.red) }
            return false
        } else if (binding.radioGroup.checkedRadioButtonId == -1) {
            activity?.let { DialogUtils.showSnackbar("Please Select Gender", it, R.color.red) }
            return false
        }
        else if (binding.etRelation.text.toString() == "Select Relation") {
            activity?.let { DialogUtils.showSnackbar("Please Select Relation", it, R.color.red) }
            return false
        } else if (binding.etRelation.text!!.isEmpty()) {
            activity?.let { DialogUtils.showSnackbar("Please Select Relation", it, R.color.red) }
            return false
        }
        else if (binding.createOPDSwitchCompat.isChecked) {

            if (!binding.etEmail.text!!.isEmpty()) {
                if (!isValidEmail(binding.etEmail.text.toString())) {
                    activity?.let {
                        DialogUtils.showSnackbar("Please Enter valid Email Address", it, R.color.red)
                    }
                    return false
                }
            }

            if (binding.etMobileNo.text!!.isEmpty()) {
                activity?.let {
                    DialogUtils.showSnackbar("Please Enter Mobile No.", it, R.color.red)
                }
                return false
            }

        }
        return true
    }

    /**
     * Sets enabled, clickable and focusable together, so the view both looks active and takes
     * input.
     */
    internal fun setViewEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        view.isClickable = enabled
        view.isFocusable = enabled
    }

    /**
     * Takes a 1-based month; for example, a birth month equal to this month with a day one past
     * today reduces the year difference by one.
     */
    fun calculateAge(birthDateYear: Int, birthDateMonth: Int, birthDateDay: Int): Int {
        val today = Calendar.getInstance()
        val currentYear: Int = today.get(Calendar.YEAR)
        val currentMonth: Int = today.get(Calendar.MONTH) + 1
        val currentDay: Int = today.get(Calendar.DAY_OF_MONTH)
        var age = currentYear - birthDateYear
        if (birthDateMonth > currentMonth) {
            --age
        } else if (birthDateMonth == currentMonth) {
            if (birthDateDay > currentDay) {
                --age
            }
        }
        return age
    }

    private fun isValidEmail(email: String): Boolean {
        // Uses the platform's EMAIL_ADDRESS pattern, and an empty string returns false.
        if (email.isNotEmpty()) {
            val pattern = Patterns.EMAIL_ADDRESS
            return pattern.matcher(email).matches()
        }
        return false
    }

    /**
     * Takes the 0-based month that the date picker delivers.
     */
    internal fun formatMonth(month: Int): String {
        return DialogUtils.getMonthName(month)
    }

    /**
     * For example, 125000 ms gives minutes 2 and seconds 5, so "02:05"; 45000 ms gives "00:45".
     * Hours wrap at 24.
     */
    private fun formatDuration(millis: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(millis).toInt() % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis).toInt() % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis).toInt() % 60

        return when {
            hours > 0 -> {
                "%d:%02d:%02d".format(hours, minutes, seconds)
            }
            minutes > 0 -> {
                "%02d:%02d".format(minutes, seconds)
            }
            seconds > 0 -> {
                "00:%02d".format(seconds)
            }
            else -> "00:00"
        }
    }

    override fun onDestroyView() {
        // Cancelling stops further ticks from writing to the views after the fragment's view is
        // destroyed.
        countDownTimer?.cancel()
        // Disposing the subscriptions keeps late OTP responses from touching views that no longer
        // exist.
        otpDisposable?.dispose()
        verifyDisposable?.dispose()
        super.onDestroyView()
    }
}
