/*
 * Drives doctor sign-up. submitSignUp blocks touches on the activity, raises loading and sends the
 * request. SignUpCallback later writes the auth result or the error message into the LiveData
 * fields exposed here.
 */
package com.daltetix.opd.ui.activity.ui.signup

import android.view.WindowManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.AuthResponse
import com.daltetix.opd.api.model.DocSignUpReqRes
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class DocSignUpViewModel(private val oyeHelpService: OyeHelpService) : ViewModel() {
    private val errorMessage: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }
    private val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    private val auth: MutableLiveData<AuthResponse> = MutableLiveData<AuthResponse>().apply { value = AuthResponse("") }

    fun getErrorMessage(): MutableLiveData<String> = errorMessage

    fun getLoding(): MutableLiveData<Boolean> = loading

    fun getAuth(): MutableLiveData<AuthResponse> = auth

    fun submitSignUp(docSignUpReqRes: DocSignUpReqRes, baseActivity: BaseActivity) {
        // The window stays untouchable until SignUpCallback clears the flag in onComplete or
        // onError.
        baseActivity.window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        loading.value = true
        // Results are delivered on the main thread, which the callback needs because it assigns
        // LiveData values directly.
        oyeHelpService.doctorSignUp(docSignUpReqRes)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SignUpCallback(this, baseActivity))
    }
}
