/*
 * Checks the OTP field of an ExistingFamilyMemberFragment on click. It shows a red snackbar and
 * stops when the trimmed text is empty or not exactly six characters. Otherwise it passes the
 * trimmed OTP and the mobile number to verifyOtp.
 */
package com.daltetix.opd.ui.activity.ui

import android.view.View
import com.daltetix.opd.R
import com.daltetix.opd.util.DialogUtils

class OtpClickListener(private val fragment: ExistingFamilyMemberFragment) : View.OnClickListener{
    override fun onClick(view: View) {

        if (fragment.binding.etOTP.text.toString().trim().isEmpty()){
            DialogUtils.showSnackbar("Please Enter Otp",fragment.requireActivity(),R.color.redColor)
            return

        }

        if (fragment.binding.etOTP.text.toString().trim().length != 6){
            DialogUtils.showSnackbar("Ensure this field has at least 6 characters.",fragment.requireActivity(),R.color.redColor)
            return

        }

        // Always true here, since both failing cases returned above; the mobile number is passed
        // untrimmed.
        if (fragment.binding.etOTP.text.toString().trim().isNotEmpty() &&  fragment.binding.etOTP.text.toString().trim().length == 6){
            //verify otp
            fragment.verifyOtp(fragment.binding.etOTP.text.toString().trim(),fragment.binding.etMobileNo.text.toString())


        }
    }

}
