package com.daltetix.opd.ui.activity.ui.signup

import android.view.WindowManager
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.api.model.AuthResponse
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.util.ErrorMessageParser
import retrofit2.HttpException

class SignUpCallback(
    private val viewModel: DocSignUpViewModel,
    private val activity: BaseActivity
) : f.a.a.b.k<BaseResponse<AuthResponse>> {
    /**
     * Only completion and error clear the touch block. A success value alone leaves the window
     * untouchable.
     */
    override fun onComplete() {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    override fun a(t: BaseResponse<AuthResponse>?) {
        viewModel.getAuth().b(t?.data)
        viewModel.getLoding().b(false)
    }

    override fun a(d: f.a.a.c.c_2) {}

    /**
     * Loading stops and touch is restored before the error body is read. The screen stays usable
     * even if parsing fails.
     */
    override fun a(e: Throwable?) {
        viewModel.getLoding().b(false)
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        // HTTP errors post the parsed server body. Other errors post their own message. Nothing is
        // posted when either is missing.
        if (e is HttpException) {
            val errorBody = e.response()?.errorBody()?.string()
            if (errorBody != null) {
                val errorMessage = ErrorMessageParser<Any>().parseErrorMessage(errorBody)
                viewModel.getErrorMessage().b(errorMessage)
            }
        } else if (e != null) {
            e.message?.let { viewModel.getErrorMessage().b(it) }
        }
        e?.printStackTrace()
    }

}
