/*
 * Handles the OTP verification response for ExistingFamilyMemberFragment as an RxJava observer. A
 * successful result hides the OTP controls, shows the relation and add/update controls, preselects
 * a relation, locks the name and mobile fields, sets isVerified and cancels the countdown. An
 * unsuccessful result shows an invalid-OTP snackbar. Errors become snackbars, using the HTTP error
 * body when there is one or else the exception message; subscribe and complete do nothing.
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

class OtpVerifyObserver internal constructor(
    private val fragment: ExistingFamilyMemberFragment
) : Observer<BaseResponse<SignUpOtpVerifyRes>> {

    override fun onNext(signUpOtpVerifyResBaseResponse: BaseResponse<SignUpOtpVerifyRes>) {

        if (signUpOtpVerifyResBaseResponse?.data != null) {

            // A null success flag throws here even though data itself is present.
            if (signUpOtpVerifyResBaseResponse?.data?.success!!) {
                fragment.binding.relProgressShowing.visibility = View.GONE
                fragment.binding.etOTP.visibility = View.GONE
                fragment.binding.resendVerifyButtonLayout.visibility = View.GONE
                fragment.binding.addUpdateCancelButtonLayout.visibility = View.VISIBLE
                fragment.binding.tvRelation.visibility = View.VISIBLE
                fragment.binding.relationTextInputLayout.visibility = View.VISIBLE

                // relationsList only gates this block; the search walks relationsLiveData's value,
                // which the `!!` requires to be non-null.
                if (fragment.relationsList != null) {
                    if (fragment.relationLabel != null) {
                        // The first relation whose text equals relationLabel sets relationId and
                        // fills the field. If none matches, relationId and the field text are left
                        // unchanged.
                        for (i in 0..fragment.viewModel.relationsLiveData?.value!!.size - 1) {
                            if (fragment.viewModel.relationsLiveData?.value?.get(i)?.relation == fragment.relationLabel) {
                                fragment.relationId = fragment.viewModel.relationsLiveData?.value?.get(i)?.dataId!!
                                fragment.binding.etRelation.visibility = View.VISIBLE
                                fragment.binding.etRelation.setText(
                                    fragment.viewModel.relationsLiveData
                                        ?.value?.get(i)?.relation
                                )
                                break
                            }
                        }
                    } else {
                        // Without a label, the first relation's text is shown, but relationId is
                        // not set here, and an empty relation list makes this text null.
                        fragment.binding.etRelation.setText(
                            fragment.viewModel.relationsLiveData
                                ?.value?.get(0)?.relation
                        )
                    }
                }

                if (fragment.relationName != null) {
                    fragment.binding.tvMemberName.visibility = View.VISIBLE
                    fragment.binding.etMemberName.visibility = View.VISIBLE

                    fragment.binding.etMemberName.setText(fragment.relationName)
                    // A name supplied in relationName is shown and disabled, so it can't be edited
                    // after verification.
                    fragment.setViewEnabled(fragment.binding.etMemberName, false)
                }
                fragment.setViewEnabled(fragment.binding.etMobileNo, false)
                fragment.isVerified = true
                // Safe call: if no countdown was created, nothing is cancelled.
                fragment.countDownTimer?.cancel()

                DialogUtils.showSnackbar(
                    "Mobile No. Verified Successfully",
                    fragment.requireActivity(),
                    R.color.green
                )
            } else {
                DialogUtils.showSnackbar(
                    "Invalid Otp ! ",
                    fragment.requireActivity(),
                    R.color.redColor
                )
            }
        }
    }

    /**
     * No Disposable is kept, so this observer cannot cancel its own subscription.
     */
    override fun onSubscribe(d: Disposable) {

    }

    override fun onError(e: Throwable) {

        if (e is HttpException) {
            val responseBody = e.response()?.errorBody()
            // The error body is read as a string and parsed. A null or empty parsed message shows
            // no snackbar.
            val errorMessage = responseBody?.let { ErrorMessageParser<Any>().parse(it.string()) }
            errorMessage?.let {
                if (it.isNotEmpty())
                    DialogUtils.showSnackbar(it, fragment.requireActivity())
            }
        } else if (e != null) {
            // Non-HTTP errors show their message only when it is non-null.
            e.message?.let { DialogUtils.showSnackbar(it, fragment.requireActivity()) }
        }
        // The stack trace is printed for both error kinds.
        e?.printStackTrace()
    }

    override fun onComplete() {
    }
}
