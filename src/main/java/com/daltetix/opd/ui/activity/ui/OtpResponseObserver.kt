/*
 * Handles the OTP request for an existing family member. A successful response reveals the OTP
 * field and resend controls, stores the linking member's relation data on the fragment and
 * restarts the countdown. Error lists and failures become a toast or snackbar. Subscription and
 * completion are ignored.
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

class OtpResponseObserver(private val fragment: ExistingFamilyMemberFragment):Observer<BaseResponse<OTPResponse>> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: BaseResponse<OTPResponse>) {

        // Success needs both non-null data and a message exactly equal to "SUCCESS"; a response
        // that matches neither this nor a non-empty error list changes nothing.
        if (t?.data != null && t.message == "SUCCESS") {
            fragment.binding.relProgressShowing.visibility = View.VISIBLE
            fragment.binding.etOTP.visibility = View.VISIBLE
            fragment.binding.sendVerificationCodeBtn.visibility = View.GONE
            fragment.binding.resendVerifyButtonLayout.visibility = View.VISIBLE
            // Any running countdown is cancelled before resetTimerUi and startTimer begin a new
            // one.
            fragment.countDownTimer?.cancel()
            fragment.relationLabel = (t.data?.relation)
            fragment.relationName = (t.data?.linkingMemberName)
            fragment.selectedRelationId = (t.data?.linkingMemberId)
            val message = t.data?.message
            if (message != null) {
                DialogUtils.showSnackbar(message, fragment.requireActivity(), R.color.green)

            }

            fragment.resetTimerUi()
            fragment.startTimer()
        } else if (t.errors?.isNotEmpty() == true) {
            Toast.makeText(fragment.requireActivity(), t.errors?.let { it1 ->
                ErrorMessageParser<Any>().parse(
                    it1
                )
            }, Toast.LENGTH_LONG).show()

        }
    }

    override fun onError(e: Throwable) {
        if (e is HttpException) {
            // The error body can be read only once, so it is parsed right here, and an empty parse
            // result shows nothing.
            val errorBody = e.response()?.errorBody()
            errorBody?.string()?.let {
                val error = ErrorMessageParser<Any>().parse(it)
                if (error.isNotEmpty()){
                    DialogUtils.showSnackbar(error, fragment.requireActivity())
                }
            }
        } else {
            e.message?.let {
                DialogUtils.showSnackbar(it, fragment.requireActivity())
            }
        }
        e.printStackTrace()

    }

}
