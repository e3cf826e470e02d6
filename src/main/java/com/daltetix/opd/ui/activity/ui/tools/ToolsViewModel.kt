/*
 * Holds the logout screen's status text and the sign-out state, and runs the sign-out call, whose
 * results SignOutObserver writes back into signOutState on the main thread.
 */
package com.daltetix.opd.ui.activity.ui.tools

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.SignOutReq
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class ToolsViewModel(
    private val oyeHelpService: OyeHelpService
) : ViewModel() {

    private val mutableText = MutableLiveData<String>().apply {
        value = "Logging out..."
    }
    private val mutableSignOutState = MutableLiveData<Resource<String>>()

    /**
     * Exposed as mutable so SignOutObserver can set success or error states in it.
     */
    val signOutState: MutableLiveData<Resource<String>>
        get() = mutableSignOutState

    val text: LiveData<String> = mutableText

    init {
        mutableSignOutState.value = Resource.loading(null)
    }

    fun signOut(signOutReq: SignOutReq) {
        // Resets to loading on each call, before any response arrives.
        signOutState.value = Resource.loading(null)
        oyeHelpService.signOut(signOutReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SignOutObserver(this))

    }

}
