/*
 * Handles the login request's outcome for the email login screen. A response carrying data is
 * handed to the activity's onAuthResponse, and failures appear as a red snackbar. For HTTP errors
 * the error body is read as a string and parsed into text by ErrorMessageParser; other errors show
 * their own message.
 */
package com.daltetix.opd.ui.activity

import com.daltetix.opd.R
import com.daltetix.opd.api.model.AuthResponse
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.ErrorMessageParser
import retrofit2.HttpException
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class AuthResponseCallback(private val activity: LoginWithEmailActivity) : Observer<BaseResponse<AuthResponse>> {
    override fun onNext(response: BaseResponse<AuthResponse>) {
        // A response with null data is dropped without any feedback to the user.
        if (response?.data != null) {
            activity.onAuthResponse(response.data)
        }
    }

    override fun onError(throwable: Throwable) {
        if (throwable is HttpException) {
            with(throwable) {
                if (response() != null && response()!!.errorBody() != null) {
                    // A ResponseBody can be read only once, so its string is kept in jsonStr.
                    val jsonStr = response()!!.errorBody()!!.string()
                    if (jsonStr != null) {
                        val error = ErrorMessageParser<Any>().parse(jsonStr)
                        DialogUtils.showSnackbar(error, activity, R.color.redColor)
                    }
                }
            }
        } else if (throwable?.message != null) {
            DialogUtils.showSnackbar(throwable.message!!, activity, R.color.redColor)
        }
    }

    override fun onSubscribe(d: Disposable) {}

    override fun onComplete() {}
}
