/*
 * Holds signup state as LiveData, each seeded with an initial value that observers receive at
 * once, and signUp runs the service request. signUp blocks window touches and raises the loading
 * flag. It then subscribes on the IO scheduler and delivers the result on the main thread to
 * SignUpResponseObserver, which receives this view model and the activity.
 */
package com.daltetix.opd.ui.activity.ui.signup

import android.view.WindowManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.AuthResponse
import com.daltetix.opd.api.model.SignUpReqRes
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class SignUpViewModel(private val oyeHelpService: OyeHelpService) : ViewModel(){
    private val errorMessage = MutableLiveData<String>().apply {
        value = ""
    }
    /**
     * Exposed as MutableLiveData, so code outside the view model can also set these values.
     */
    val errorMessageData: MutableLiveData<String>
        get() = errorMessage

    private val loadingState = MutableLiveData<Boolean>().apply {
        value = false
    }
    val loadingStateData: MutableLiveData<Boolean>
        get() = loadingState

    private val  authResult = MutableLiveData<AuthResponse>().apply {
        value= AuthResponse("")
    }
    val authResultData: MutableLiveData<AuthResponse>
        get() = authResult

    fun signUp(requestResponse: SignUpReqRes,baseActivity: BaseActivity) {
        // No touches reach the window until SignUpResponseObserver receives onError or onComplete, so the
        // form cannot be resubmitted mid-request.
        baseActivity.window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        );
        // LiveData.setValue must run on the main thread, so signUp must be called from it.
        loadingState.value = true
        oyeHelpService.signUp(requestResponse)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SignUpResponseObserver(this,baseActivity))
    }
}
