/*
 * Checks the mobile number field on click and asks the fragment to generate an OTP only for
 * exactly ten digits, showing a red snackbar for shorter or longer digit strings.
 */
package com.daltetix.opd.ui.activity.ui

import android.text.TextUtils
import android.view.View
import com.daltetix.opd.R
import com.daltetix.opd.util.DialogUtils

class MobileNumberClickListener(private val fragment: ExistingFamilyMemberFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // isDigitsOnly is true for an empty string, so empty input reaches this branch with length
        // 0.
        if (TextUtils.isDigitsOnly(fragment.binding.etMobileNo.text.toString()) && fragment.binding.etMobileNo.text.toString().length < 10) {
            DialogUtils.showSnackbar(
                "Please Enter 10 digit Mobile Number",
                fragment.requireActivity(),
                R.color.redColor
            )
            return
        }
        if (TextUtils.isDigitsOnly(fragment.binding.etMobileNo.text.toString()) && fragment.binding.etMobileNo.text.toString().length > 10) {
            DialogUtils.showSnackbar(
                "Please Enter 10 digit Mobile Number",
                fragment.requireActivity(),
                R.color.redColor
            )
            return
        }
        // Input with any non-digit character fails all three checks, so the click does nothing.
        if (TextUtils.isDigitsOnly(fragment.binding.etMobileNo.text.toString()) && fragment.binding.etMobileNo.text.toString().length == 10) {
            fragment.generateOtp(fragment.binding.etMobileNo.text.toString())
        }
    }
}
