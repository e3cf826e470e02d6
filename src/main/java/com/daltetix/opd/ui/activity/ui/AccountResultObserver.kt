/*
 * Handles the reply to an account request for a ProfileViewModel and reports to secondaryResource.
 * Both callbacks clear loading first. A "SUCCESS" message becomes a success Resource carrying that
 * message, and a failure becomes an error Resource whose text is parsed from the HTTP error body.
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

class AccountResultObserver(private  val viewModel: ProfileViewModel) : Observer<BaseResponse<Account>> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(response: BaseResponse<Account>) {
        viewModel.loading.value = false

        val responseModel : BaseResponse<Account> = response

        // Any message other than "SUCCESS" leaves secondaryResource unchanged, so observers see
        // nothing for that reply.
        if(responseModel.message == "SUCCESS"){
            viewModel.secondaryResource.value = Resource.success(responseModel.message)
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

        e.printStackTrace()
        // Posted only when the throwable has a message; the shown text is the parsed body, which
        // stays empty for non-HTTP errors.
        if (e.message != null) {

            viewModel.secondaryResource.value =
                Resource.error(
                    errorMessage, null)
        }



    }
}
