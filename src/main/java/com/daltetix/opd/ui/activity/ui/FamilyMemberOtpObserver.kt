/*
 * Reacts to the server's answer to a family member's mobile OTP check by reshaping
 * AddFamilyMemberFragment's form. When the response reports success, it hides the progress view,
 * the OTP field and the resend/verify buttons, and shows either the update or the add button. It
 * also locks the mobile, OPD switch and date-of-birth fields, stops the fragment's countdown timer
 * and shows a green snackbar. When success is false it shows a red snackbar. Stream errors go to
 * onError, which turns an HTTP error body or the exception message into a snackbar.
 */
package com.daltetix.opd.ui.activity.ui

import android.view.View
import com.daltetix.opd.R
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.SignUpOtpVerifyRes
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException
import retrofit2.Response

/**
 * Handles the result of the OTP verification of a family member's mobile number.
 */
class FamilyMemberOtpObserver(private val fragment: AddFamilyMemberFragment) : Observer<BaseResponse<SignUpOtpVerifyRes>> {

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(response: BaseResponse<SignUpOtpVerifyRes>) {
        // A response with null data changes nothing on screen, not even the progress view.
        if (response?.data != null) {
            if (response.data!!.success!!) {
                fragment.binding!!.relProgressShowing.visibility = View.GONE
                fragment.binding!!.etOTP.visibility = View.GONE
                fragment.binding!!.resendVerifyButtonLayout.visibility = View.GONE
                // patientId is read with !!, so it must be set before a success arrives. A value
                // such as 12 picks the update button, while 0 or below picks the add button.
                val isUpdateMode = fragment.patientId!! > 0
                if (isUpdateMode) {
                    fragment.binding!!.addUpdateCancelButtonLayout.visibility = View.VISIBLE
                    fragment.binding!!.updateBtn.visibility = View.VISIBLE
                    fragment.binding!!.addMemberBtn.visibility = View.GONE

                } else {
                    fragment.binding!!.addUpdateCancelButtonLayout.visibility = View.VISIBLE
                    fragment.binding!!.updateBtn.visibility = View.GONE
                    fragment.binding!!.addMemberBtn.visibility = View.VISIBLE

                }
                // Locking these inputs keeps the verified number and its related fields from being
                // edited after the OTP check.
                fragment.setViewEnabled(fragment.binding!!.etMobileNo,false)
                fragment.setViewEnabled(fragment.binding!!.createOPDSwitchCompat,false)
                fragment.setViewEnabled(fragment.binding!!.etDob,false)
                // The flag is set to true in both branches, even when the add button was the one
                // shown.
                fragment.isUpdateMode = true
                // Cancel the countdown timer
                fragment.countDownTimer?.cancel()
                DialogUtils.showSnackbar("Mobile No. Verified Successfully", fragment.requireActivity(), R.color.green)
            } else {
                DialogUtils.showSnackbar("Invalid Otp ! ",fragment.requireActivity(), R.color.redColor)
            }
        }
    }

    override fun onError(e: Throwable) {
        if (e is HttpException) {
            val errorResponse: Response<*>? = e.response()
            // An HTTP error's body is handed to ErrorMessageParser. A missing body or an empty
            // parsed message shows no snackbar.
            val errorBody: String? = errorResponse?.errorBody()?.string()
            errorBody?.let {
                val errorMessageParser = ErrorMessageParser<Any>()
                val errorMessage = errorMessageParser.parse(it)
                if (errorMessage.isNotEmpty()) {
                    DialogUtils.showSnackbar(errorMessage, fragment.requireActivity())
                }
            }
        } else {
            // Other errors show their message as is, and an exception with no message shows
            // nothing. The stack trace is printed in every case.
            e?.message?.let {
                DialogUtils.showSnackbar(it, fragment.requireActivity())
            }
        }
        e?.printStackTrace()
    }

    override fun onComplete() {}
}
