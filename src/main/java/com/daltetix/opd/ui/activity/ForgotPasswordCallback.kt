/*
 * Handles the reply to a forgot-password email request. When the message equals "SUCCESS", it
 * opens the OTP verification screen and finishes the forgot-password activity. Errors become a red
 * snackbar on that activity.
 */
package com.daltetix.opd.ui.activity

import android.content.Intent
import com.daltetix.opd.R
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.ForgotPasswordSendEmailRes
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.ErrorMessageParser
import retrofit2.HttpException
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class ForgotPasswordCallback(private val activity: ForgotPasswordActivity) : Observer<BaseResponse<ForgotPasswordSendEmailRes>> {
    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(response: BaseResponse<ForgotPasswordSendEmailRes>) {
        // Any other message is ignored, and the user stays on the current screen.
        if (response?.message == "SUCCESS") {
            val intent = Intent(activity, OtpVerifyScreen::class.java)
            // The entered email is sent under the mobileNo key, with type set to FORGOT_PASSWORD.
            intent.putExtra("mobileNo", activity.getEmailEditText().text.toString())
            intent.putExtra("message", "")
            intent.putExtra("type", "FORGOT_PASSWORD")
            activity.startActivity(intent)
            activity.finish()
        }
    }

    /**
     * The error body is parsed only for HTTP errors. Any exception with a message shows a
     * snackbar; other errors show the exception's own message.
     */
    override fun onError(e: Throwable) {
        // Starts as the exception message, or an empty string when there is none. It is then
        // replaced by the parsed error body when an HTTP error carries one.
        var errorMessage = e.message ?: ""
        if (e is HttpException) {
            e.response()?.errorBody()?.string()?.let { errorMessage = ErrorMessageParser<Any>().parse(it) }
        }
        e?.printStackTrace()
        if (e?.message != null) {
            DialogUtils.showSnackbar(errorMessage, activity, R.color.redColor)
        }
    }
}
