/*
 * Checks the mobile number typed into ExistingFamilyMemberFragment before requesting an OTP.
 * Digits-only text shorter or longer than ten characters shows the same red snackbar. Exactly ten
 * digits calls fragment.generateOtp with the number. Text with any non-digit character matches no
 * branch and does nothing.
 */
package com.daltetix.opd.ui.activity.ui

import android.text.TextUtils
import android.view.View
import com.daltetix.opd.R
import com.daltetix.opd.util.DialogUtils

class SendVerificationCodeClickListener(private val fragment: ExistingFamilyMemberFragment) : View.OnClickListener{
    override fun onClick(view: View) {

        // Example: 98765 shows the snackbar, 9876543210 generates an OTP, and 98765-43210 fails
        // isDigitsOnly and is ignored.
        if (fragment.binding.etMobileNo.text.toString().let {
                TextUtils.isDigitsOnly(
                    it
                )
            } && fragment.binding.etMobileNo.text.toString().length < 10 ){
            DialogUtils.showSnackbar("Please Enter 10 digit Mobile Number",fragment.requireActivity(),R.color.redColor)
            return

        }

        if (fragment.binding.etMobileNo.text.toString().let {
                TextUtils.isDigitsOnly(
                    it
                )
            } && fragment.binding.etMobileNo.text.toString().length > 10 ){
            DialogUtils.showSnackbar("Please Enter 10 digit Mobile Number",fragment.requireActivity(),R.color.redColor)
            return

        }

        if (fragment.binding.etMobileNo.text.toString().let {
                TextUtils.isDigitsOnly(
                    it
                )
            } && fragment.binding.etMobileNo.text.toString().length == 10 ){
            fragment.generateOtp(fragment.binding.etMobileNo.text.toString())


        }
    }

}
