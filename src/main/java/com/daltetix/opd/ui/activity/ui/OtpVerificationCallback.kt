/*
 * Handles the OTP request result for AddFamilyMemberFragment. On success it switches the
 * fragment's views, cancels the current countdown, shows the server's message, then resets and
 * restarts the resend countdown. Server-reported errors become a toast, and stream errors become
 * snackbars.
 */
package com.daltetix.opd.ui.activity.ui

import android.view.View
import android.widget.Toast
import com.daltetix.opd.R
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.OTPResponse
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException

class OtpVerificationCallback(private val screen: AddFamilyMemberFragment) : Observer<BaseResponse<OTPResponse?>> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(otpResponseBaseResponse: BaseResponse<OTPResponse?>) {
        // Success needs both a data payload and a message exactly equal to "SUCCESS". Data with
        // any other message falls through to the errors check, and if that list is empty as well,
        // nothing is shown.
        if (otpResponseBaseResponse?.data != null && "SUCCESS" == otpResponseBaseResponse.message) {
            screen.getBinding().U.visibility = View.VISIBLE
            screen.getBinding().K.visibility = View.VISIBLE
            screen.getBinding().X.visibility = View.GONE
            screen.getBinding().W.visibility = View.VISIBLE
            // The old timer is cancelled before the reset and restart, so each successful request
            // begins the resend countdown from the start.
            AddFamilyMemberFragment.getCountDownTimer(screen)?.cancel()
            otpResponseBaseResponse.data?.message?.let {
                DialogUtils.showSnackbar(it,
                        screen.requireActivity(),
                        R.color.green)
            }
            AddFamilyMemberFragment.resetTimer(screen)
            AddFamilyMemberFragment.startResendCountdown(screen)
        } else if (otpResponseBaseResponse.errors?.isNotEmpty() == true) {
            Toast.makeText(screen.requireActivity(), ErrorMessageParser<Any>().parse(otpResponseBaseResponse.errors), Toast.LENGTH_LONG).show()
        }
    }

    override fun onError(e: Throwable) {
        // For HTTP failures, the error body is read once with string() and parsed; if the parsed
        // message is empty, nothing is shown. Other errors show the exception message when there
        // is one.
        if (e is HttpException) {
            val responseBody = e.response()
            if (responseBody != null) {
                val errorBody = responseBody.errorBody()
                if (errorBody != null) {
                    val error = errorBody.string()
                    if (error != null) {
                        val errorMessage = ErrorMessageParser<Any>().parse(error)
                        if (errorMessage.length > 0) {
                            DialogUtils.showSnackbar(errorMessage, screen.requireActivity())
                        }
                    }
                }
            }
        } else {
            if (e != null) {
                val message = e.message
                if (message != null) {
                    DialogUtils.showSnackbar(message, screen.requireActivity())
                }
            }
        }
        e?.printStackTrace()
    }

    override fun onComplete() {}
}
