/*
 * Handles the OTP check response for OtpVerifyScreen. A SUCCESS message with a matching OTP opens
 * NewPasswordActivity with the screen's mobile number and the entered OTP, then closes the screen.
 * A mismatched OTP shows an invalid-OTP snackbar. onSubscribe and onComplete do nothing, so the
 * subscription is never held for disposal.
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

class OtpVerifyObserver(private val screen: OtpVerifyScreen) : Observer<BaseResponse<ForgotPasswordSendEmailRes>> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onComplete() {

    }

    override fun onNext(t: BaseResponse<ForgotPasswordSendEmailRes>) {
        // Any other message, or SUCCESS with null data, gives the user no feedback.
        if (t?.message.equals("SUCCESS")) {
            if (t?.data != null && t?.data?.is_otp_matched!!) {
                val plesecontact = Intent(screen, NewPasswordActivity::class.java)
                // The mobile number is sent under the "email" key, as it is elsewhere in this
                // flow.
                plesecontact.putExtra("email", screen.mobileNo)
                plesecontact.putExtra("otp",screen.evOtp.text.toString())
                screen.startActivity(plesecontact)
                screen.finish()
            }
            else if (t?.data != null && !t?.data?.is_otp_matched!!) {

                DialogUtils.showSnackbar(
                    screen.getString(R.string.invalid_otp),
                    screen,
                    R.color.redColor
                )
            }
        }
    }

    /**
     * This works like ResendOtpObserver. A parsed error body is shown for HTTP errors; for any
     * other error with a message, that message is shown.
     */
    override fun onError(e: Throwable) {
        // Empty means no body was parsed, so the snackbar falls back to the exception's own
        // message.
        var errorString = ""
        if (e is HttpException) {
            val errorBody = e.response()?.errorBody()?.string()
            if (errorBody != null) {
                errorString = ErrorMessageParser<Any>().parse(errorBody)
            }
        }
        e?.printStackTrace()
        // An error with no message shows nothing, even when an error body was parsed.
        if (e?.message != null) {

            DialogUtils.showSnackbar(
                errorString.ifEmpty { e.message.orEmpty() },
                screen,
                R.color.redColor
            )
        }
    }
}
