/*
 * Loads the signed-in account into an editable profile form, checks the input, and saves it
 * through ProfileViewModel. onActivityCreated attaches every view-model observer before it calls
 * loadAccount. populateForm fills the fields from an account and then asks for the state list of
 * the default country. isFormValid stops at the first bad field, and saveProfile builds the
 * request from the current widgets. It picks one of two update requests by whether the email
 * changed. A separate sign-out path first deregisters the device and then follows the tools view
 * model's sign-out state.
 */
package com.daltetix.opd.ui.activity.ui

import android.app.Dialog
import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.daltetix.opd.R
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.Account
import com.daltetix.opd.api.model.Address
import com.daltetix.opd.api.model.FCMRegisterReq
import com.daltetix.opd.api.model.SignOutReq
import com.daltetix.opd.api.model.UpdateProfileReq
import com.daltetix.opd.api.model.UpdateProfileReqWithoutEmail
import com.daltetix.opd.api.model.User
import com.daltetix.opd.binding.PatientProfileScreenFragmentBinding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.ui.activity.ui.tools.IgnoreErrorConsumer
import com.daltetix.opd.ui.activity.ui.tools.ToolsViewModel
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.autoCleared
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * The patient's profile form (layout patient_profile_screen_fragment), hosted by
 * PatientProfileScreenEditActivity. State and city come from ProfileViewModel: the state list is
 * published in its cities holder and the city list in its states holder (StatesObserver and
 * CitiesObserver), and the two pickers read them that way round.
 */
class PatientProfileEditScreen : Fragment(), FragmentCallbacks {

    /**
     * Implemented by the host activity. onAttach keeps it only when the context implements this
     * interface; otherwise listener stays null.
     */
    interface OnFragmentInteractionListener {
        fun onBackRequested()
    }

    var binding by autoCleared<PatientProfileScreenFragmentBinding>()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var oyeHelpService: OyeHelpService

    /**
     * Both view models are created from the injected factory in onActivityCreated. Reading either
     * one earlier throws, because they are lateinit.
     */
    lateinit var viewModel: ProfileViewModel
    lateinit var toolsViewModel: ToolsViewModel
    var listener: OnFragmentInteractionListener? = null
    /**
     * Read from the STATUS argument in onCreate. The value "Draft" shows the profile message.
     */
    private var status: String? = null

    /**
     * The account's state and city names; the pickers select them once their lists arrive.
     */
    var state: String? = null
    var city: String? = null

    /**
     * The dataId of the picked state, whose cities are loaded.
     */
    var selectedId: Int? = null

    /**
     * The date of birth as sent to the server, yyyy-M-d.
     */
    var dob: String? = null
    /**
     * Holds the email loaded with the account. saveProfile compares the typed email against it to
     * decide whether the email changed.
     */
    private var email: String? = null
    private var password: String? = null
    /**
     * Built in logout before the deregistration call, so it is already set when SignOutRunnable
     * sends it.
     */
    var signOutRequest: SignOutReq? = null

    /**
     * Static accessors that hand the fragment's private members and helpers to other classes.
     */
    companion object {
        /**
         * The status stored under STATUS is read back in onCreate.
         */
        fun newInstance(status: String?) = PatientProfileEditScreen().apply {
            arguments = Bundle().apply {
                putString("STATUS", status)
            }
        }

        fun logout(screen: PatientProfileEditScreen) = screen.logout()
        fun isEmailValid(screen: PatientProfileEditScreen, email: String) = screen.isValidEmail(email)
        fun getPassword(screen: PatientProfileEditScreen) = screen.password
        fun getEmail(screen: PatientProfileEditScreen) = screen.email
        fun pickDate(screen: PatientProfileEditScreen) = screen.showDatePicker()
        fun getViewModel(screen: PatientProfileEditScreen) = screen.viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            status = it.getString("STATUS")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        }
    }

    /**
     * Clearing the reference leaves no listener pointing at an activity the fragment has left.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The listeners are set on each new binding, because every view inflated here starts
        // without them.
        binding = DataBindingUtil.inflate(inflater, R.layout.patient_profile_screen_fragment, container, false)
        // The "complete your profile" line is for a profile still in Draft.
        binding.profileEditMessage.visibility = if (status == "Draft") View.VISIBLE else View.GONE
        // Date, mobile number and country are not typed: the date comes from the picker.
        binding.dobEditText.keyListener = null
        binding.mobileEditText.keyListener = null
        binding.countryEditText.keyListener = null
        // The password label and its input both start hidden. isFormValid and saveProfile read the
        // password only while textInputLayout4 is visible.
        binding.tvPassword.visibility = View.GONE
        binding.textInputLayout4.visibility = View.GONE
        binding.dobEditText.setOnClickListener(ProfileEditClickListener(this))
        binding.etEmail.addTextChangedListener(EmailTextWatcher(this))
        binding.etState.setOnItemSelectedListener(StateSelectListener(this))
        binding.updateButton.setOnClickListener(ProfileUpdateClickListener(this))
        binding.cancelButton.setOnClickListener(ProfileEditCallbackClickListener(this))
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observers use viewLifecycleOwner, so they stop with the view. They are registered
        // before loadAccount so that its loading state and result reach them.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ProfileViewModel::class.java)
        toolsViewModel = ViewModelProviders.of(this, viewModelFactory).get(ToolsViewModel::class.java)
        viewModel.loading.observe(viewLifecycleOwner, ProfileEditLoadingObserver(this))
        viewModel.account.observe(viewLifecycleOwner, ProfileEditAccountObserver(this))
        viewModel.cities.observe(viewLifecycleOwner, ProfileEditCitiesObserver(this))
        viewModel.states.observe(viewLifecycleOwner, IdNameSelectionObserver(this))
        viewModel.primaryResource.observe(viewLifecycleOwner, ResourceMessageObserver(this))
        viewModel.secondaryResource.observe(viewLifecycleOwner, ProfileEditMessageObserver(this))
        viewModel.loadAccount()
    }

    fun populateForm(account: Account?) {
        binding.firstNameEditText.setText(account?.user?.firstName)
        binding.lastNameEditText.setText(account?.user?.last_name)
        binding.mobileEditText.setText(account?.user?.mobile)
        email = account?.user?.email
        // Every email is stored with a password (sign-up and this form send them together), which
        // the account does not carry: one with an email has a password, and none is asked for.
        password = email?.let { "" }
        binding.etEmail.setText(email)
        account?.user?.gender?.let {
            if (it == "Male") {
                binding.maleRadioButton.isChecked = true
            } else if (it == "Female") {
                binding.femaleRadioButton.isChecked = true
            }
        }
        // SimpleDateFormat.parse throws ParseException when the string does not begin with a date
        // in that pattern, so a malformed dob aborts the rest of populateForm. A parsed dob keeps
        // the server string unchanged, so an untouched date is sent back as it came.
        account?.user?.dob?.let {
            // The server date is yyyy-MM-dd; it is shown as the picker shows it, e.g. 7-Apr-1990.
            val date = SimpleDateFormat("yyyy-MM-dd").parse(it)
            if (date != null) {
                dob = it
                binding.dobEditText.text = SimpleDateFormat("d-MMM-yyyy").format(date)
            }
        }
        binding.addressEditText.setText(account?.address?.address)
        binding.localityEditText.setText(account?.address?.locality)
        binding.pincodeEditText.setText(account?.address?.zipcode)
        // The country is always the default country, and the field cannot be typed in.
        binding.countryEditText.setText(Constants.Keys.defaultCountry.name)
        state = account?.address?.state
        city = account?.address?.city
        // The state list is loaded once the state to select is known.
        viewModel.loadStates(Constants.Keys.defaultCountry.dataId)
    }

    fun isFormValid(): Boolean {
        // A detached fragment fails without a message. Otherwise the checks run in order and only
        // the first failure is shown; for example, with both names empty, only the first-name
        // message appears.
        val activity = activity ?: return false
        if (binding.firstNameEditText.text.isNullOrEmpty()) {
            DialogUtils.showSnackbar("Please Enter First Name", activity, R.color.red)
            return false
        } else if (binding.lastNameEditText.text.isNullOrEmpty()) {
            DialogUtils.showSnackbar("Please Enter Last Name", activity, R.color.red)
            return false
        } else if (dob == null) {
            DialogUtils.showSnackbar("Please Select Date of Birth", activity, R.color.red)
            return false
        } else if (binding.genderRadioGroup.checkedRadioButtonId == -1) {
            DialogUtils.showSnackbar("Please Select Gender", activity, R.color.red)
            return false
        } else if (!binding.etEmail.text.isNullOrEmpty() && !isValidEmail(binding.etEmail.text.toString())) {
            DialogUtils.showSnackbar("Please Enter valid Email Address", activity, R.color.red)
            return false
        } else if (binding.textInputLayout4.visibility == View.VISIBLE && binding.passwordEditText.text.isNullOrEmpty()) {
            DialogUtils.showSnackbar("Please Enter Password", activity, R.color.red)
            return false
        } else if (binding.etState.text.isNullOrEmpty() || binding.etState.text.toString() == getString(R.string.select_state)) {
            DialogUtils.showSnackbar("Please Select State", activity, R.color.red)
            return false
        } else if (binding.etCity.text.isNullOrEmpty() || binding.etCity.text.toString() == getString(R.string.select_city)) {
            DialogUtils.showSnackbar("Please Select City", activity, R.color.red)
            return false
        }
        return true
    }

    /**
     * A changed email goes out with updateProfile, with the password typed for it when the account
     * had none, and its result reaches secondaryResource and so fetchDoctorStatus; otherwise the
     * user goes without email and the result reaches primaryResource.
     */
    fun saveProfile() {
        // A blank field gives null, so clearing the email never counts as a change.
        val newEmail = binding.etEmail.text?.toString()?.takeIf { it.isNotEmpty() }
        val address = Address(
            address = binding.addressEditText.text?.toString(),
            locality = binding.localityEditText.text?.toString(),
            city = binding.etCity.text?.toString(),
            state = binding.etState.text?.toString(),
            zipcode = binding.pincodeEditText.text?.toString()
        )
        val emailChanged = newEmail != null && newEmail != email
        // Gender is "Female" whenever the male button is not checked, and isFormValid has already
        // required one button to be checked. The user's own address, locality and city stay null,
        // because the address travels in the separate Address object.
        val user = User(
            id = null,
            firstName = binding.firstNameEditText.text.toString(),
            last_name = binding.lastNameEditText.text.toString(),
            email = if (emailChanged) newEmail else null,
            password = if (binding.textInputLayout4.visibility == View.VISIBLE) binding.passwordEditText.text?.toString() else null,
            mobile = binding.mobileEditText.text?.toString(),
            gender = if (binding.maleRadioButton.isChecked) "Male" else "Female",
            dob = dob,
            availability = null,
            isFcmRegistered = null,
            degree = null,
            rcNumber = null,
            address = null,
            locality = null,
            city = null,
            doctorPhysicalFollowup = null,
            doctorVideoFollowup = null,
            physicalFollowupDays = null,
            videoFollowupDays = null
        )
        if (emailChanged) {
            viewModel.updateProfile(UpdateProfileReq(user, address))
        } else {
            viewModel.updateProfileWithoutEmail(UpdateProfileReqWithoutEmail(user, address))
        }
    }

    /**
     * Stores the new profile status; ProfileStatusCallback logs out after an email change.
     */
    fun fetchDoctorStatus() {
        // The call runs on the io scheduler and its result comes back on the main thread, where
        // ProfileStatusCallback can touch the fragment.
        oyeHelpService.getDoctorProfileStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ProfileStatusCallback(this))
    }

    private fun showDatePicker() {
        // The picker opens on today's date. PatientDobListener receives these same three IntRef
        // holders, so it works with the values the dialog started from.
        val c = Calendar.getInstance()
        val year = Ref.IntRef().apply { element = c.get(Calendar.YEAR) }
        val month = Ref.IntRef().apply { element = c.get(Calendar.MONTH) }
        val day = Ref.IntRef().apply { element = c.get(Calendar.DAY_OF_MONTH) }
        // No dialog opens when the fragment has no activity.
        activity?.let {
            val dialog = DatePickerDialog(it, R.style.DatePickerDialogTheme,
                PatientDobListener(this, year, month, day), year.element, month.element, day.element)
            // Dates after the current moment cannot be picked.
            dialog.datePicker.maxDate = System.currentTimeMillis()
            dialog.show()
        }
    }

    private fun isValidEmail(email: String): Boolean {
        return email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Signs out as the menu's logout does: the device is deregistered, then SignOutRunnable sends
     * signOutRequest, and LogoutObserver clears the preferences and opens the login screen.
     */
    private fun logout() {
        // Passed to LogoutObserver, so this method and the observer share one dialog holder.
        val dialogRef = Ref.ObjectRef<Dialog?>()
        // The same ANDROID_ID value goes into both the deregistration request and the sign-out
        // request.
        val androidId = Settings.Secure.getString(requireActivity().contentResolver, Settings.Secure.ANDROID_ID)
        signOutRequest = SignOutReq(getString(R.string.platform), androidId)
        // onErrorComplete turns a failed deregistration into completion, so SignOutRunnable runs
        // whether or not the deregistration succeeds.
        oyeHelpService.deRegisterDevice(FCMRegisterReq(androidId))
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SignOutRunnable(this), IgnoreErrorConsumer)
        // The request runs on io and its result is posted to the main thread, so this observer is
        // attached before SignOutRunnable can run. It observes with the fragment as owner rather
        // than the view, and each call to logout adds another LogoutObserver.
        toolsViewModel.signOutState.observe(this, LogoutObserver(this, dialogRef))
    }
}
