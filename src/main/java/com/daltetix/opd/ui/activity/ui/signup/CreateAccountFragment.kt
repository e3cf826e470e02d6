/*
 * Collects a new account's details after the mobile number and OTP step. newInstance packs the
 * mobile number, OTP and role type into the arguments. onCreate unpacks them, and onCreateView
 * inflates the layout, fills in the number and OTP fields and attaches the listeners.
 * onActivityCreated builds the SignUpViewModel from the injected factory and subscribes
 * ErrorObserver and SignUpObserver to its LiveData. Arguments must be present before the view is
 * created, because onCreateView reads mobileNo and otp, which only onCreate assigns. The separate
 * listener and observer classes reach back into this fragment through binding, viewModel and
 * isValid.
 */
package com.daltetix.opd.ui.activity.ui.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.daltetix.opd.R
import com.daltetix.opd.api.model.AuthResponse
import com.daltetix.opd.binding.DataBindingComponentImpl
import com.daltetix.opd.databinding.CreateAccountScreenFragmentBinding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.autoCleared
import java.util.regex.Pattern
import javax.inject.Inject

class CreateAccountFragment : Fragment(), FragmentCallbacks {
    /**
     * Assigned only in onCreate when arguments exist. SignUpClickListener prefixes it with the
     * country code before sending.
     */
    public lateinit var mobileNo : String
    lateinit var otp : String
    /**
     * Reading this before onCreate assigns it throws. If the bundle lacks the key, it falls back
     * to Constants.Keys.zeroType.
     */
    var roleType: Int by kotlin.properties.Delegates.notNull()
    var binding : CreateAccountScreenFragmentBinding by autoCleared()
    private var rebindCallback: DataBindingComponent = DataBindingComponentImpl(this)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    internal lateinit var viewModel: SignUpViewModel

    companion object {

        /**
         * The "mobile_no" and "otp" keys must match the ones onCreate reads. Otherwise both fields
         * silently become empty strings.
         */
        fun newInstance(mobileNo : String, otp: String, roleType: Int): CreateAccountFragment {
            val bundle = Bundle()
            bundle.putString(
                "mobile_no", mobileNo
            )
            bundle.putString(
                "otp", otp
            )
            bundle.putInt(
                Constants.Keys.roleTypeKey, roleType
            )
            val enterMobileNoFragment = CreateAccountFragment()
            enterMobileNoFragment.arguments = bundle
            return enterMobileNoFragment
        }
    }

    private val emailPattern: Pattern = Pattern.compile(
        "^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}$"
    )

    /**
     * matches() requires the whole string to fit the pattern, not just a substring.
     */
    internal fun isEmailValid(email: String): Boolean {
        return email.isNotEmpty() && emailPattern.matcher(email).matches()
    }



    /**
     * Checks run in order and stop at the first failure, showing one red snackbar for it. The
     * email and password checks apply only when the email field is non-empty.
     */
    internal fun isValid(): Boolean {
        if (binding.evParam2.text?.isNullOrEmpty()!!) {
            activity?.let { DialogUtils.showSnackbar("Please Enter First Name", it, R.color.red) }
            return false
        } else if (binding.evParam3.text?.isNullOrEmpty()!!) {
            activity?.let { DialogUtils.showSnackbar("Please Enter Last Name", it, R.color.red) }
            return false
        }
        // Email is optional; when it is given it must be valid and a password is required
        else if (!binding.evParam4.text?.isNullOrEmpty()!!) {
            if(!isEmailValid(binding.evParam4.text.toString())){
                activity?.let { DialogUtils.showSnackbar("Please Enter Valid Email Address", it, R.color.red) }
                return false
            }
            else if(binding.evParam6.text.toString().isEmpty()){
                activity?.let { DialogUtils.showSnackbar("Please Enter Password", it, R.color.red) }
                return false
            }
        }
        return true
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to this fragment. The factory must already be injected when
        // this runs, or the lateinit access throws.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[SignUpViewModel::class.java]
        // Observers are tied to the view lifecycle, so they stop receiving updates once the view
        // is destroyed.
        viewModel.errorMessageData.observe(viewLifecycleOwner, ErrorObserver(this))
        viewModel.authResultData.observe(viewLifecycleOwner, SignUpObserver(this))
        binding.cancelButton.setOnClickListener(SignUpClickListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arg = arguments
        if (arg != null) {
            mobileNo = arg.getString("mobile_no", "")
            otp = arg.getString("otp", "")
            val roleType: Int = arg.getInt(Constants.Keys.roleTypeKey,Constants.Keys.zeroType)
            this.roleType = roleType
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater,
            R.layout.create_account_screen_fragment, container, false)
        // Uses the values unpacked in onCreate.
        binding.evParam1.setText(mobileNo)
        binding.evParam2.hint = getString(R.string.first_name)
        binding.evParam3.hint = getString(R.string.last_name)
        binding.evParam4.hint = getString(R.string.email_id)
        binding.evParam5.setText(otp)
        binding.firstIcon.setOnClickListener(FirstIconClickListener(this))
        binding.submitButton.setOnClickListener(SubmitClickListener(this))
        Glide.with(this)
            .load(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_logo_new_final))
            .into(binding.secondIcon)
        binding.evParam4.addTextChangedListener(EmailSpaceWatcher(this))
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


}
