/*
 * Shows the doctor's basic profile in display-only form fields. onCreateView inflates the binding
 * and locks the text fields. onActivityCreated then gets the view model and observes its account
 * LiveData through AccountResourceObserver, which calls back into bindAccount. It also starts the
 * account and profile-image loads. The binding must exist before these observers write into it, so
 * this order has to hold.
 */
package com.daltetix.opd.ui.activity

import android.os.Bundle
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
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.Image
import com.daltetix.opd.databinding.BasicInformationChildBinding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.autoCleared
import javax.inject.Inject
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer

class BasicInformationFragment : Fragment(), FragmentCallbacks {
    /**
     * Receives the profile image response. It is created once per fragment and passed to the
     * subscription in loadProfileImage.
     */
    private val profileImageObserver: Observer<BaseResponse<Image>> =
            BasicInformationImageObserver(this)
    var binding: BasicInformationChildBinding by autoCleared()
    private lateinit var viewModel: DoctorAccountViewModel

    /**
     * Both injected fields must be set before onActivityCreated, which reads them to build the
     * view model and call the service.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var oyeHelpService: OyeHelpService

    companion object {
        fun newInstance(): BasicInformationFragment {
            return BasicInformationFragment()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to this fragment through the injected factory, so a repeated
        // onActivityCreated reuses the same instance and its current account state.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DoctorAccountViewModel::class.java)
        // The observer is tied to viewLifecycleOwner, so it stops receiving account updates once
        // the fragment's view is destroyed.
        viewModel.account.observe(this.viewLifecycleOwner, AccountResourceObserver(this))
        viewModel.loadDoctorAccount()
        loadProfileImage()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.basic_information_child, container, false)
        setupReadOnlyFields()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun loadProfileImage() {
        // The request runs on the io scheduler, and the result is delivered on the main thread,
        // where the observer may update views.
        oyeHelpService.getProfileImage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(profileImageObserver)
    }

    private fun setupReadOnlyFields() {
        // Setting keyListener to null keeps each EditText showing its text but stops keyboard
        // input, which makes the fields display-only.
        binding.etFirstName.keyListener = null
        binding.etLastName.keyListener = null
        binding.etMobileNo.keyListener = null
        binding.etEmail.keyListener = null
        binding.etDob.keyListener = null
        binding.websiteUrl.keyListener = null
        binding.resumeText.keyListener = null
        binding.language.keyListener = null
        binding.etAddress.keyListener = null
        binding.etCountry.keyListener = null
        binding.etState.keyListener = null
        binding.etCity.keyListener = null
        binding.etLocality.keyListener = null
    }

    /**
     * Every field is read through safe calls, so a null account or a missing user, address or
     * details section sets those fields to null text.
     */
    fun bindAccount(account: Account?) {
        binding.etFirstName.setText(account?.user?.firstName)
        binding.etLastName.setText(account?.user?.last_name)
        binding.etMobileNo.setText(account?.user?.mobile)
        binding.etEmail.setText(account?.user?.email)
        binding.radioButton.setText(account?.user?.gender)
        binding.etDob.setText(account?.user?.dob)
        binding.etAddress.setText(account?.address?.address)
        binding.etState.setText(account?.address?.state)
        binding.etCity.setText(account?.address?.city)
        binding.etLocality.setText(account?.address?.locality)
        binding.websiteUrl.setText(account?.details?.website)
        binding.resumeText.setText(account?.details?.resumeText)
        val languages = StringBuilder()
        // Each language name is followed by a comma, so names A and B give "A,B,". No languages
        // leaves the field empty.
        account?.languages?.forEach { languages.append(it.name).append(",") }
        binding.language.setText(languages.toString())
        // The country always comes from Constants.Keys.defaultCountry, never from the account.
        binding.etCountry.setText(Constants.Keys.defaultCountry.name)
    }
}
