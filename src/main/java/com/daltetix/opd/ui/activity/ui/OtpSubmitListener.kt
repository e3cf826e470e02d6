/*
 * On click, checks the form and then the trimmed OTP field. A six-character code is passed,
 * together with the current mobile number, to verifyOtp.
 */
package com.daltetix.opd.ui.activity.ui

import android.view.View
import com.daltetix.opd.R
import com.daltetix.opd.util.DialogUtils

class OtpSubmitListener constructor(private val screen: AddFamilyMemberFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        if(screen.checkFormValid()){
            val code = screen.binding.etOTP.text.toString().trim()
            // Empty input and any length other than six each get their own snackbar. For example,
            // a 5-character code shows the length message and is not sent.
            if (code.isNotEmpty()) {
                if (code.length == 6)
                    screen.verifyOtp(code, screen.binding.etMobileNo.text.toString())
                else
                    DialogUtils.showSnackbar(
                        "Ensure this field has at least 6 characters.",
                        screen.requireActivity(), R.color.redColor
                    )
            } else {
                DialogUtils.showSnackbar(
                    "Please Enter Otp",
                    screen.requireActivity(), R.color.redColor
                )
            }
        }
    }
}
