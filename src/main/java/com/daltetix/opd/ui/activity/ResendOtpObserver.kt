/*
 * Handles the resend-OTP response for OtpVerifyScreen. On SUCCESS it restarts the screen's
 * countdown, blocks the resend button and shows a dialog confirming that the OTP was resent; any
 * other message is ignored. Errors show a snackbar, preferring a parsed HTTP error body over the
 * exception message.
 */
package com.daltetix.opd.ui.activity

import android.view.Gravity

import com.daltetix.opd.R
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.ForgotPasswordSendEmailRes
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.ErrorMessageParser

import retrofit2.HttpException
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class ResendOtpObserver(private val screen: OtpVerifyScreen) : Observer<BaseResponse<ForgotPasswordSendEmailRes>> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onComplete() {

    }

    override fun onNext(t: BaseResponse<ForgotPasswordSendEmailRes>) {
        if (t?.message.equals("SUCCESS")) {

            // The running timer is cancelled before the counter is reset and a new countdown
            // starts; a null timer is skipped.
            screen.countDownTimer?.cancel()
            // The resend button becomes neither focusable nor clickable once a resend has
            // succeeded.
            screen.resendButton.isFocusable = false
            screen.resendButton.isClickable = false
            screen.resetCounter()
            screen.startCountdown()
            DialogUtils.showMessageDialog(screen.getString(R.string.message), Gravity.START, screen.getString(R.string.otp_resent_success), screen.getString(R.string.ok), screen)
        }
    }

    /**
     * Only HTTP errors have their body parsed into a message. Any other error with a message shows
     * that message in a snackbar.
     */
    override fun onError(e: Throwable) {
        // Empty means no body was parsed, so the snackbar falls back to the exception's message.
        var errorString = ""
        if (e is HttpException) {
            val errorBody = e.response()?.errorBody()?.string()
            if (errorBody != null) {
                errorString = ErrorMessageParser<Any>().parse(errorBody)
            }
        }
        e?.printStackTrace()
        // An error with no message shows nothing, even if an HTTP error body was parsed.
        if (e?.message != null) {

            DialogUtils.showSnackbar(
                errorString.ifEmpty { e.message.orEmpty() },
                screen,
                R.color.redColor
            )
        }
    }
}
