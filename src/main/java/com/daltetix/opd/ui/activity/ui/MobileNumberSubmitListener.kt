/*
 * Handles the submit click by checking the form, then the mobile number, and calls requestOtp only
 * when the number is all digits and exactly 10 long.
 */
package com.daltetix.opd.ui.activity.ui

import android.text.TextUtils
import android.view.View
import com.daltetix.opd.R
import com.daltetix.opd.util.DialogUtils

class MobileNumberSubmitListener constructor(private val screen: AddFamilyMemberFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        if(screen.checkFormValid()){
            // For example, "98765" shows the 10-digit snackbar and returns here. A 12-digit number
            // returns at the next check with the same message.
            if(TextUtils.isDigitsOnly(screen.binding.etMobileNo.text.toString())) {
                if (screen.binding.etMobileNo.text.toString().length < 10) {
                    DialogUtils.showSnackbar(
                        "Please Enter 10 digit Mobile Number",
                        screen.requireActivity(), R.color.redColor
                    )
                    return
                }
            }
            if(TextUtils.isDigitsOnly(screen.binding.etMobileNo.text.toString())) {
                if (screen.binding.etMobileNo.text.toString().length > 10) {
                    DialogUtils.showSnackbar(
                        "Please Enter 10 digit Mobile Number",
                        screen.requireActivity(), R.color.redColor
                    )
                    return
                }
            }
            // Input that contains letters or symbols skips all three numeric branches. No snackbar
            // appears and no OTP is requested.
            if(TextUtils.isDigitsOnly(screen.binding.etMobileNo.text.toString())) {
                if (screen.binding.etMobileNo.text.toString().length == 10) {
                    screen.requestOtp(screen.binding.etMobileNo.text.toString())
                }
            }
        }
    }
}
