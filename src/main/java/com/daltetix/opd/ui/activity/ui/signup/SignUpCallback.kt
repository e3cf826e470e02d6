/*
 * Receives the sign-up response on the main thread and updates DocSignUpViewModel. Success stores
 * the auth data and failure stores an error message. Both paths end loading and restore touch
 * input.
 */
package com.daltetix.opd.ui.activity.ui.signup

import android.view.WindowManager
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.api.model.AuthResponse
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.util.ErrorMessageParser
import retrofit2.HttpException
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class SignUpCallback(
    private val viewModel: DocSignUpViewModel,
    private val activity: BaseActivity
) : Observer<BaseResponse<AuthResponse>> {
    /**
     * On success, touch input is restored only here, after onNext has run.
     */
    override fun onComplete() {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    override fun onNext(t: BaseResponse<AuthResponse>) {
        viewModel.getAuth().value = t?.data
        viewModel.getLoding().value = false
    }

    override fun onSubscribe(d: Disposable) {}

    /**
     * Loading ends and touches are restored first, whatever the error type. An HTTP error with no
     * body, or a non-HTTP throwable with no message, leaves the previous error message unchanged.
     */
    override fun onError(e: Throwable) {
        viewModel.getLoding().value = false
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        if (e is HttpException) {
            val errorBody = e.response()?.errorBody()?.string()
            if (errorBody != null) {
                val errorMessage = ErrorMessageParser<Any>().parse(errorBody)
                viewModel.getErrorMessage().value = errorMessage
            }
        } else if (e != null) {
            e.message?.let { viewModel.getErrorMessage().value = it }
        }
        e?.printStackTrace()
    }

}
