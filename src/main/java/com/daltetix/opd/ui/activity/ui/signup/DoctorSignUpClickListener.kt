/*
 * Submits the doctor sign-up form. When the fragment's validation passes, it builds a
 * DocSignUpReqRes from the form fields, the device's Android ID and fixed platform and version
 * values. It then hands the request to the fragment's view model together with the hosting
 * BaseActivity.
 */
package com.daltetix.opd.ui.activity.ui.signup

import android.provider.Settings
import android.view.View
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R
import com.daltetix.opd.api.model.DocSignUpReqRes

internal class DoctorSignUpClickListener(private val fragment: CreateDoctorAccountFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A true result from isFormValid lets the request go ahead; on false the click does
        // nothing.
        val userInfoInValid = CreateDoctorAccountFragment.isFormValid(fragment)
        if (userInfoInValid) {
            val androidID = Settings.Secure.getString(
                fragment.requireActivity().contentResolver,
                Settings.Secure.ANDROID_ID
            )
            // An empty evParam4 is sent as null rather than an empty string, and the mobile number
            // gets a 91 prefix.
            val docSignUpReqRes = DocSignUpReqRes(
                fragment.binding.evParam2.text.toString(),
                fragment.binding.evParam3.text.toString(),
                fragment.binding.evParam4.text.run {
                    if (isNullOrEmpty()) return@run null
                    return@run toString()
                },
                fragment.binding.evParam6.text.toString(),
                "91" + fragment.mobileNo,
                fragment.binding.evParam7.text.toString(),
                fragment.binding.evParam5.text.toString(),
                fragment.binding.evParam8.text.toString(),
                fragment.getString(R.string.platform),
                androidID,
                "1.0.28"
            )
            val viewModel = CreateDoctorAccountFragment.getViewModel(fragment)
            viewModel.submitSignUp(docSignUpReqRes, fragment.activity as BaseActivity)

        }
    }
}
