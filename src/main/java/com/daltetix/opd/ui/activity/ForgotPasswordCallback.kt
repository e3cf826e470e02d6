package com.daltetix.opd.ui.activity

import android.content.Intent
import com.daltetix.opd.R
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.ForgotPasswordSendEmailRes
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.ErrorMessageParser
import retrofit2.HttpException

/**
 * Only a "SUCCESS" message moves on to OTP verification. Any other response leaves the screen as
 * it is.
 */
class ForgotPasswordCallback(private val activity: ForgotPasswordActivity) : f.a.a.b.k<BaseResponse<ForgotPasswordSendEmailRes>> {
    override fun onComplete() {}

    override fun a(d: f.a.a.c.c_2?) {}

    override fun a(response: BaseResponse<ForgotPasswordSendEmailRes>?) {
        if (response?.message == "SUCCESS") {
            val intent = Intent(activity, OtpVerifyScreen::class.java)
            // The email field's text is sent under the mobileNo key.
            intent.putExtra("mobileNo", activity.emailEditText.text.toString())
            intent.putExtra("message", "")
            intent.putExtra("type", "FORGOT_PASSWORD")
            activity.startActivity(intent)
            activity.finish()
        }
    }

    /**
     * The error body is parsed only for HTTP errors. Any exception with a message shows a
     * snackbar, so other errors show empty text.
     */
    override fun a(e: Throwable?) {
        var errorMessage = ""
        if (e is HttpException) {
            e.a()?.c()?.string()?.let { errorMessage = ErrorMessageParser<Any>().parse(it) }
        }
        e?.printStackTrace()
        if (e?.message != null) {
            DialogUtils.showSnackbar(errorMessage, activity, R.color.redColor)
        }
    }
}
