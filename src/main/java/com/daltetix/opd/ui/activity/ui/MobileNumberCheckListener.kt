/*
 * On click, checks the family-member form and then the mobile number, and requests an OTP only for
 * a number of exactly 10 digits. If checkFormValid returns false, nothing else runs.
 */
package com.daltetix.opd.ui.activity.ui

import android.text.TextUtils
import android.view.View
import com.daltetix.opd.R
import com.daltetix.opd.util.DialogUtils

class MobileNumberCheckListener constructor(private val screen: AddFamilyMemberFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        if(screen.checkFormValid()){
            // Numbers that are too short or too long get the same snackbar and stop here. For
            // example, 9 digits fails this check, 11 digits fails the next one, and only 10 digits
            // reaches requestOtp.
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
            // Text with any non-digit character matches none of these branches, so the click then
            // shows no message and sends no request.
            if(TextUtils.isDigitsOnly(screen.binding.etMobileNo.text.toString())) {
                if (screen.binding.etMobileNo.text.toString().length == 10) {
                    screen.requestOtp(
                        screen.binding.etMobileNo.text.toString()
                    )
                }
            }
        }
    }
}
