/*
 * Handles the submit click: when checkFormValid passes, it reads the form fields from the binding,
 * adds the device's ANDROID_ID, the platform string and a fixed version text, builds one
 * SignUpFamilyMemberReqRes and passes it to viewModel.addNewFamilyMember. An invalid form does
 * nothing.
 */
package com.daltetix.opd.ui.activity.ui

import android.provider.Settings
import android.view.View
import com.daltetix.opd.R
import com.daltetix.opd.api.model.SignUpFamilyMemberReqRes

class SubmitClickListener(private val fragment: AddFamilyMemberFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.checkFormValid()) {
            val activity = fragment.requireActivity()
            val androidId =
                Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)

            val platform = fragment.getString(R.string.platform)

            fragment.binding.apply {
                val firstName = etFirstName.text.toString()
                val lastName = etLastName.text.toString()
                // selectedDateOfBirth must be set by this point; a null value throws here.
                val dob = fragment.selectedDateOfBirth!!
                // Any state other than radioButton being checked is sent as "Female".
                val gender = if (radioButton.isChecked) "Male" else "Female"
                // Optional fields left empty are sent as null rather than as empty strings.
                val email =
                    if (etEmail.text?.isNotEmpty() == true) etEmail.text.toString() else null

                val password =
                    if (etPassword.text?.isNotEmpty() == true) etPassword.text.toString() else null

                // The number is prefixed with "91", so an entry of 1234567890 is sent as
                // "911234567890".
                val contact =
                    if (etMobileNo.text?.isNotEmpty() == true) "91" + etMobileNo.text else null
                val otp = if (etOTP.text?.isNotEmpty() == true) etOTP.text.toString() else null
                val relationId = fragment.relationId

                val res = SignUpFamilyMemberReqRes(
                    firstName,
                    lastName,
                    dob,
                    gender,
                    email,
                    password,
                    contact,
                    otp,
                    relationId,
                    platform,
                    androidId,
                    "1.0.28"
                )
                fragment.viewModel.addNewFamilyMember(res)
            }
        }
    }
}
