/*
 * Turns the sign-out response stream into states on the view model's signOutState, which
 * SignOutResultObserver acts on.
 */
package com.daltetix.opd.ui.activity.ui.tools

import com.daltetix.opd.api.model.AuthResponse
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class SignOutObserver(private val viewModel: ToolsViewModel) : Observer<BaseResponse<AuthResponse>> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: BaseResponse<AuthResponse>) {
        // Only a message equal to SUCCESS sets the success state; any other message leaves the
        // earlier loading state in place.
        if (t?.message == "SUCCESS") {
            viewModel.signOutState.value =
                Resource.success("Logged out Successfully")
        }
    }

    override fun onError(e: Throwable) {
        // An error without a message sets no state, so the screen stays at loading.
        e?.message?.let { viewModel.signOutState.value = Resource.error(it, null) }
        e?.printStackTrace()
    }

    override fun onComplete() {
    }

}
