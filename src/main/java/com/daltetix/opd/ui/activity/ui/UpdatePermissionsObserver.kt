/*
 * Handles the result of PermissionsViewModel.updatePermissions: onNext and onError both set
 * loading back to false, then onNext posts a success Resource to updateResource and onError posts
 * an error Resource. Subscribe and complete do nothing.
 */
package com.daltetix.opd.ui.activity.ui

import com.daltetix.opd.api.model.Account
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException

class UpdatePermissionsObserver(private val viewModel: PermissionsViewModel) :
    Observer<BaseResponse<Account>> {

    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(response: BaseResponse<Account>) {
        viewModel.loading.value = false
        // Any message other than "SUCCESS" leaves updateResource unchanged, so observers see no
        // result for that response.
        if (response.message == "SUCCESS") {
            viewModel.updateResource.value = Resource.success(response.message)
        }

    }

    override fun onError(e: Throwable) {
        viewModel.loading.value = false

        var errorMessage = ""
        when (e) {
            is HttpException -> {
                // string() reads the error body stream, which can be read only once.
                val errorBody = e.response()?.errorBody()?.string()
                if (errorBody != null) {
                    errorMessage = ErrorMessageParser<Any>().parse(errorBody)
                }
            }
        }
        e.printStackTrace()

        // The posted text is the parsed body, or e.message when there is none. e.message also
        // decides whether anything is posted.
        if (e.message != null) {
            viewModel.updateResource.value = Resource.error(errorMessage.ifEmpty { e.message.orEmpty() }, null)
        }
    }

}
