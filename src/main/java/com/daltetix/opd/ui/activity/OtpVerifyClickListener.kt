package com.daltetix.opd.ui.activity

import android.view.View
import com.daltetix.opd.api.model.ForgotAndVerifyPasswordReq

/**
 * Resends the code: the forgot-password flow mails it again to the id in mobileNo, the sign-in and
 * sign-up flows request a new OTP for the number.
 */
internal class OtpVerifyClickListener(private val screen: OtpVerifyScreen) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (screen.type == "FORGOT_PASSWORD") {
            screen.sendForgotPasswordEmail(ForgotAndVerifyPasswordReq(screen.mobileNo))
        } else {
            screen.accessSignUpOtp(screen.mobileNo)
        }
    }
}
