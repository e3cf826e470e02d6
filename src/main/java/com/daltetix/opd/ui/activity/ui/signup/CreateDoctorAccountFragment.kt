/*
 * Collects a doctor's signup details: the mobile number and OTP arrive as arguments and are shown
 * prefilled, while names, email, password, specialization and referral code are typed or picked.
 * onCreate must read the arguments before onCreateView fills the fields. onActivityCreated then
 * needs both the injected viewModelFactory and the binding to wire up the observers and the create
 * button. Errors and auth results come from a fragment-scoped DocSignUpViewModel, while the chosen
 * specialization comes from an activity-scoped SpecializationViewModel. The separate listener and
 * observer classes receive the fragment itself, and the companion exposes the private validateForm
 * and viewModel to them.
 */
package com.daltetix.opd.ui.activity.ui.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.daltetix.opd.R
import com.daltetix.opd.binding.DataBindingComponentImpl
import com.daltetix.opd.databinding.CreateDoctorAccountScreenFragmentBinding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.ui.SpecializationViewModel
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.autoCleared
import androidx.databinding.DataBindingComponent
import javax.inject.Inject
import kotlin.properties.Delegates

class CreateDoctorAccountFragment : Fragment(), FragmentCallbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var mobileNo: String
    lateinit var otp: String
    /**
     * Delegates.notNull makes any read before onCreate assigns it throw IllegalStateException, and
     * onCreate only assigns it when arguments are present.
     */
    var roleType by Delegates.notNull<Int>()

    private lateinit var viewModel: DocSignUpViewModel
    var binding by autoCleared<CreateDoctorAccountScreenFragmentBinding>()
    private lateinit var doctorSpecializationListViewModel: SpecializationViewModel
    private var dataBindingDelegate: DataBindingComponent = DataBindingComponentImpl(this)

    companion object {
        // The keys "mobile_no", "otp" and Constants.roleTypeKey must match the ones onCreate reads
        // back; a fragment created without these arguments leaves mobileNo and otp uninitialized,
        // and onCreateView would then throw on setText.
        fun newInstance(mobileNo: String, otp: String, roleType: Int): CreateDoctorAccountFragment {
            val fragment = CreateDoctorAccountFragment()
            val args = Bundle();
            args.putString("mobile_no", mobileNo);
            args.putString("otp", otp)
            args.putInt(Constants.roleTypeKey,roleType)
            fragment.arguments = args
            return fragment
        }
        // Companion functions can reach the fragment's private members, so other classes get the
        // validation and the view model through these.
        fun isFormValid(fragment: CreateDoctorAccountFragment): Boolean {
            return fragment.validateForm()
        }
        fun getViewModel(fragment: CreateDoctorAccountFragment): DocSignUpViewModel = fragment.viewModel
    }

    private fun isValidEmail(email: String): Boolean {
        return email.isNotEmpty() && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Does nothing once the fragment is detached and activity is null.
     */
    private fun showMessage(message: String) {
        activity?.let {
            DialogUtils.showSnackbar(message, it, R.color.red)
        }
    }

    /**
     * Checks run top to bottom and stop at the first failure, showing only that message: with a
     * blank first name and a malformed email, just "Please Enter First Name" appears. The mobile
     * number and OTP fields are not checked.
     */
    private fun validateForm(): Boolean {
        return when {
            binding.evParam2.text?.isNullOrEmpty()!! -> {
                showMessage("Please Enter First Name")
                false
            }
            binding.evParam3.text?.isNullOrEmpty()!! -> {
                showMessage("Please Enter Last Name")
                false
            }
            binding.evParam4.text?.isNullOrEmpty()!! -> {
                showMessage("Please Enter Email")
                false
            }
            !isValidEmail(binding.evParam4.text.toString()) -> {
                showMessage("Please Enter Valid Email Address")
                false
            }
            binding.evParam6.text?.isNullOrEmpty()!! -> {
                showMessage("Please Enter Password")
                false
            }
            binding.evParam7.text?.isNullOrEmpty()!! -> {
                showMessage("Please Select Specialization")
                false
            }
            binding.evParam8.text?.isNullOrEmpty()!! -> {
                showMessage("Please Enter Referral Code")
                false
            }
            else -> true
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DocSignUpViewModel::class.java)
        // Observers bound to viewLifecycleOwner stop receiving values when the view is destroyed,
        // so they do not run against a destroyed view.
        viewModel.getErrorMessage().observe(viewLifecycleOwner, DoctorSignUpErrorObserver(this))

        // Scoped to the activity rather than the fragment, so a specialization selected by another
        // component of the same activity reaches this observer.
        doctorSpecializationListViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(SpecializationViewModel::class.java)
        doctorSpecializationListViewModel.getSingleItem().observe(viewLifecycleOwner, SpecializationObserver(this))

        // observe auth changes
        viewModel.getAuth().observe(viewLifecycleOwner, SignUpSuccessObserver(this))

        binding.createAccountButton.setOnClickListener(DoctorSignUpClickListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mobileNo = it.getString("mobile_no", "")
            otp = it.getString("otp", "")
            roleType = it.getInt(Constants.roleTypeKey, Constants.defaultType)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val dataBinding = DataBindingUtil.inflate<CreateDoctorAccountScreenFragmentBinding>(
            inflater,
            R.layout.create_doctor_account_screen_fragment,
            container,
            false
        )
        binding = dataBinding

        // Only the mobile number and OTP get actual text; every other field gets just a hint.
        binding.evParam1.setText(mobileNo)
        binding.evParam2.hint = getString(R.string.first_name)
        binding.evParam3.hint = getString(R.string.last_name)
        binding.evParam4.hint = getString(R.string.email_id)
        binding.evParam5.setText(otp)
        binding.evParam6.hint = getString(R.string.password)
        binding.evParam7.hint = getString(R.string.select_specialization)
        binding.evParam8.hint = getString(R.string.referral_code)



        binding.closeImage.setOnClickListener(CloseClickListener(this))
        binding.backButton.setOnClickListener(BackClickListener(this))
        binding.evParam7.setOnClickListener(ChildDialogClickListener(this))

        val drawable = AppCompatResources.getDrawable(requireActivity(), R.drawable.ic_logo_new_final)

        Glide.with(this)
            .load(drawable)
            .into(binding.titleImage)
        return binding.root
    }
}
