/*
 * Handles the reply to an account refresh request for a ProfileViewModel. Both callbacks clear the
 * loading flag first. A "SUCCESS" message starts a profile status fetch, and a failure posts an
 * error Resource to primaryResource.
 */
package com.daltetix.opd.ui.activity.ui

import com.daltetix.opd.api.model.Account
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody
import retrofit2.HttpException

class AccountRefreshObserver(private val viewModel: ProfileViewModel) : Observer<BaseResponse<Account>> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(response: BaseResponse<Account>) {
        viewModel.loading.value = false
        val responseModel : BaseResponse<Account> = response
        // Only the exact string "SUCCESS" counts; any other message is ignored and no error is
        // posted.
        if(responseModel.message == "SUCCESS") {
            viewModel.fetchProfileStatus()
        }
    }

    override fun onError(e: Throwable) {
        viewModel.loading.value = false
        var errorMessage: String = ""
        if (e is HttpException) {
            val body: ResponseBody? = e.response()?.errorBody()
            val bodyText: String? = body?.string()
            if (bodyText != null) {
                errorMessage = ErrorMessageParser<Any>().parse(bodyText)
            }
        }
        // The error is posted only when the throwable has a message, yet its text comes from the
        // parsed HTTP error body, so it stays empty for non-HTTP failures.
        if (e.message != null) {

            viewModel.primaryResource.setValue(
                Resource.error(
                    errorMessage, null)
            )
        }
        e.printStackTrace()


    }
}
