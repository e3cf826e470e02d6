package com.daltetix.opd.ui.activity.ui.signup

import android.view.WindowManager
import androidx.lifecycle.L
import androidx.lifecycle.z
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.AuthResponse
import com.daltetix.opd.api.model.DocSignUpReqRes

class DocSignUpViewModel(private val oyeHelpService: OyeHelpService) : L() {
    /**
     * Each holder starts with a default, so readers have a value before any request runs.
     */
    private val errorMessage: z<String> = z<String>().apply { b("") }
    private val loading: z<Boolean> = z<Boolean>().apply { b(false) }
    private val auth: z<AuthResponse> = z<AuthResponse>().apply { b(AuthResponse("")) }

    fun getErrorMessage(): z<String> = errorMessage

    fun getLoding(): z<Boolean> = loading

    fun getAuth(): z<AuthResponse> = auth

    fun submitSignUp(docSignUpReqRes: DocSignUpReqRes, baseActivity: BaseActivity) {
        // The window ignores touches until SignUpCallback clears the flag on completion or error.
        // This blocks duplicate submits while the request is in flight.
        baseActivity.window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        loading.b(true)
        oyeHelpService.doctorSignUp(docSignUpReqRes)
            .b(f.a.a.h.b_2.b())
            .a(f.a.a.a.b.b_2.b())
            .a(SignUpCallback(this, baseActivity))
    }
}
