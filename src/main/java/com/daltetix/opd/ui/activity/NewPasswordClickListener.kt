package com.daltetix.opd.ui.activity

import android.view.View
import com.daltetix.opd.api.model.ForgotAndVerifyPasswordReq

internal class NewPasswordClickListener(private val activity: NewPasswordActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Nothing is sent unless the activity's input check passes. The request carries the email
        // id, the OTP and the typed password.
        if (activity.isInputValid()){
            // The second field of the request keeps its default value
            activity.submitNewPassword(ForgotAndVerifyPasswordReq(activity.emailId,
                    otp = activity.otp, password = activity.etNewPassword.text.toString()))
        }
    }
}
