/*
 * Delivers the result of the sign-up request to the LiveData of SignUpViewModel and clears
 * FLAG_NOT_TOUCHABLE on the activity window once the request ends.
 */
package com.daltetix.opd.ui.activity.ui.signup

import android.view.WindowManager
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.api.model.AuthResponse
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException

class SignUpResponseObserver(private val viewModel: SignUpViewModel,private val baseActivity:BaseActivity) : Observer<BaseResponse<AuthResponse>> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(response: BaseResponse<AuthResponse>) {
        // The response's data, possibly null, is published and loading ends; the touch flag is
        // cleared in onComplete, not here.
        viewModel.authResultData.setValue(response?.data)
        viewModel.loadingStateData.value = false

    }

    override fun onError(e: Throwable) {
        viewModel.loadingStateData.value = false
        // An HTTP error publishes the server's error body as parsed by ErrorMessageParser. Any
        // other error publishes its message, and nothing is published when that message is null.
        baseActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        if (e is HttpException) {
            e.response()?.errorBody()?.string()?.let {
                val errorMessage = ErrorMessageParser<Any>().parse(it)
                viewModel.errorMessageData.setValue(errorMessage)
            }
        } else {
            e?.message?.let {
                viewModel.errorMessageData.setValue(it)
            }
        }
        e?.printStackTrace()
    }

    override fun onComplete() {
        baseActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
}
