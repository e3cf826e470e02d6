/*
 * Handles the answer to an OTP request on the OTP screen. A successful answer restarts the resend
 * countdown and shows the server's message in green. Error lists and failures appear as parsed
 * text in a toast or a red snackbar.
 */
package com.daltetix.opd.ui.activity

import android.widget.Toast
import com.daltetix.opd.R
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.OTPResponse
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException

class GenerateOtpObserver internal constructor(private val screen: OtpVerifyScreen) : Observer<BaseResponse<OTPResponse>> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(response: BaseResponse<OTPResponse>) {
        // Success needs both data and the exact message SUCCESS. A failed answer with an empty or
        // null errors list shows nothing.
        if (response?.data != null && response.message == "SUCCESS") {
            // Stops any countdown still running and disables resend before a fresh countdown
            // starts from a reset counter.
            screen.countDownTimer?.cancel()
            screen.resendButton.isFocusable = false
            screen.resendButton.isClickable = false
            val message = response.data?.message
            screen.resetCounter()
            screen.startCountdown()
            if (message != null) {
                DialogUtils.showSnackbar(message, screen, R.color.green)
            }
        } else if (response?.errors?.isNotEmpty() == true) {
            Toast.makeText(screen,
                    ErrorMessageParser<Any>().parse(response?.errors),
                    Toast.LENGTH_LONG).show()
        }

    }

    override fun onError(e: Throwable) {
        if (e is HttpException) {
            val error = e.response()?.errorBody()
            if (error != null) {
                // HTTP failures carry their reason in the error body, which ErrorMessageParser
                // turns into text. An empty result shows nothing.
                val message = ErrorMessageParser<Any>().parse(e.response()!!.errorBody()!!.string())
                if (message.isNotEmpty()) {
                    DialogUtils.showSnackbar(message, screen, R.color.redColor)
                }
            }
        } else if (e != null) {
            val message = e.message
            if (message != null) {
                DialogUtils.showSnackbar(message, screen, R.color.redColor)
            }
        }
        e?.printStackTrace()
    }

    override fun onComplete() {
    }
}
