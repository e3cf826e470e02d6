/*
 * Handles the sign-up OTP verification response for OtpVerifyScreen. On success it opens the
 * account-creation screen that matches the roleType extra, patient or doctor, and passes on the
 * mobile number text, screen type, OTP and role. Any other role opens nothing. A false success
 * flag shows an invalid-OTP snackbar. HTTP failures show the parsed error body and other failures
 * show the exception message.
 */
package com.daltetix.opd.ui.activity

import android.content.Intent
import com.daltetix.opd.R
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.SignUpOtpVerifyRes
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.ErrorMessageParser
import retrofit2.HttpException
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class SignUpOtpObserver(
    private val screen: OtpVerifyScreen,
    private val textType: String,
    private val otp: String
): Observer<BaseResponse<SignUpOtpVerifyRes>> {
    override fun onComplete() {}
    override fun onSubscribe(d: Disposable) {}
    override fun onError(e: Throwable) {
        if (e is HttpException) {
            val body = e.response()?.errorBody()

            // The error body can be read only once; an empty parsed message shows nothing.
            body?.string()?.let {
                val msg = ErrorMessageParser<Any>().parse(it)
                if(msg.isNotEmpty())
                    DialogUtils.showSnackbar(msg, screen, R.color.redColor)

            }
        }
        else{

            e?.message?.let {
                DialogUtils.showSnackbar(it, screen, R.color.redColor)
            }

        }
        e?.printStackTrace()
    }



    override fun onNext(t: BaseResponse<SignUpOtpVerifyRes>) {

        // Null data is ignored without feedback.
        if (t?.data != null) {
            // A null success flag throws NullPointerException rather than counting as a failed
            // OTP.
            if (t.data?.success ?: throw NullPointerException()) {
                // A missing extra gives 0 and a null intent gives null; either opens no screen
                // unless a role constant equals that value.
                val roleType: Int? = screen.intent?.getIntExtra(Constants.Keys.roleTypeKey, 0)
                if (roleType == Constants.Keys.patientType) {

                    Intent(screen, CreateAccountScreen::class.java).let {

                        it.putExtra(Constants.Keys.mobileNoKey, textType)
                        it.putExtra("type", screen.type)
                        it.putExtra(Constants.Keys.otpKey, otp)
                        it.putExtra(
                            Constants.Keys.roleTypeKey, screen.intent.getIntExtra(
                                Constants.Keys.roleTypeKey, 0
                            )
                        )

                        // The OTP screen is not finished here, so back navigation returns to it.
                        screen.startActivity(it)
                    }
                } else if (roleType == Constants.Keys.doctorType) {
                    Intent(screen, CreateDoctorAccountScreen::class.java).let {
                        it.putExtra(Constants.Keys.mobileNoKey, textType)
                        it.putExtra("type", screen.type)
                        it.putExtra(Constants.Keys.otpKey, otp)
                        it.putExtra(
                            Constants.Keys.roleTypeKey, screen.intent.getIntExtra(
                                Constants.Keys.roleTypeKey, 0
                            )
                        )
                        screen.startActivity(it)
                    }
                }

            } else {
                DialogUtils.showSnackbar("Invalid Otp ! ", screen, R.color.redColor)
            }
        }
    }
}
