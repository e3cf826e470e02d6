/*
 * Handles the OTP request sent from the email login screen. A response with data is first checked
 * against the chosen radio button: a patient account under the doctor choice, or a doctor account
 * under the patient choice, is refused with a red snackbar. Otherwise OtpVerifyScreen is opened
 * with the entered id, the server message, the flow type and a role type. A response without data
 * but with errors shows them in a toast. Failures show a snackbar built from the parsed error body
 * or from the throwable's message.
 */
package com.daltetix.opd.ui.activity

import android.content.Intent
import android.widget.Toast
import com.daltetix.opd.R
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.OTPResponse
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.ErrorMessageParser
import retrofit2.HttpException
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class OtpRequestCallback(private val activity: LoginWithEmailActivity) : Observer<BaseResponse<OTPResponse>> {
    override fun onNext(response: BaseResponse<OTPResponse>) {
        if (response?.data != null) {
            // Any state other than the patient button, including none checked, maps to defaultType
            // and is checked as a doctor login.
            val type =
                if (activity.typeRadioGroup.checkedRadioButtonId == R.id.rbPatient)
                    Constants.Keys.zeroType
                else
                    Constants.Keys.defaultType
            // The role of the account must match the selected login type
            if (type == Constants.Keys.defaultType && "Patient" == response.data?.role) {
                DialogUtils.showSnackbar("Account not registered", activity, R.color.redColor)
                return
            } else if (type == Constants.Keys.zeroType && "Doctor" == response.data?.role) {
                DialogUtils.showSnackbar("Account not registered", activity, R.color.redColor)
                return
            }
            // Both branches build the same intent with the same extras; only the order of the puts
            // differs, which does not change the result.
            if (activity.type.equals("SIGN_UP")) {
                val intent1 = Intent(activity, OtpVerifyScreen::class.java)
                intent1.putExtra("mobileNo", activity.emailField.text.toString())
                intent1.putExtra("message", response.data?.message ?: "")
                intent1.putExtra("type", activity.type)
                // If neither button is checked, no role type extra is added.
                when (activity.typeRadioGroup.checkedRadioButtonId) {
                    R.id.rbPatient -> {
                        // The role type is copied from the launching intent; when that extra is
                        // absent it defaults to 0 for patient and 1 for doctor.
                        intent1.putExtra(
                            Constants.Keys.roleTypeKey,
                            activity.intent.getIntExtra(Constants.Keys.roleTypeKey, 0)
                        )
                    }
                    R.id.rbDoctor -> {
                        intent1.putExtra(
                            Constants.Keys.roleTypeKey,
                            activity.intent.getIntExtra(Constants.Keys.roleTypeKey, 1)
                        )
                    }
                }
                activity.startActivity(intent1)
            } else {
                val intent = Intent(activity, OtpVerifyScreen::class.java)
                intent.putExtra("mobileNo", activity.emailField.text.toString())
                intent.putExtra("type", activity.type)
                intent.putExtra("message", response.data?.message ?: "")
                when (activity.typeRadioGroup.checkedRadioButtonId) {
                    R.id.rbPatient -> {
                        intent.putExtra(
                            Constants.Keys.roleTypeKey,
                            activity.intent.getIntExtra(Constants.Keys.roleTypeKey, 0)
                        )
                    }
                    R.id.rbDoctor -> {
                        intent.putExtra(
                            Constants.Keys.roleTypeKey,
                            activity.intent.getIntExtra(Constants.Keys.roleTypeKey, 1)
                        )
                    }
                }
                activity.startActivity(intent)
            }
        } else if (response?.errors?.isNotEmpty() == true) {
            // Reached only when data is null and the errors are non-empty; a response with neither
            // gives no feedback.
            Toast.makeText(
                activity,
                ErrorMessageParser<Any>().parse(response?.errors), Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onError(throwable: Throwable) {
        if (throwable is HttpException) {
            with(throwable) {
                if (response() != null && response()!!.errorBody() != null) {
                    val jsonStr = response()!!.errorBody()!!.string()
                    if (jsonStr != null) {
                        val error = ErrorMessageParser<Any>().parse(jsonStr)
                        // An empty parsed message shows nothing.
                        if (error.isNotEmpty()) {
                            DialogUtils.showSnackbar(error, activity)
                        }
                    }
                }
            }
        } else if (throwable?.message != null) {
            // No color argument is passed here, unlike the role-mismatch snackbars above.
            DialogUtils.showSnackbar(throwable.message!!, activity)
        }
        throwable?.printStackTrace()
    }

    override fun onSubscribe(d: Disposable) {}

    override fun onComplete() {}
}
