/*
 * Receives the result of an account update as an RxJava Observer and writes it into the
 * FamilyMemberFormViewModel's LiveData. Both terminal paths clear the loading flag first, then
 * publish a success or error Resource to updateResultLiveData. Because LiveData values are set
 * directly, emissions must arrive on the main thread.
 */
package com.daltetix.opd.ui.activity.ui

import com.daltetix.opd.api.model.Account
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException

class AccountResponseObserver(private val viewModel: FamilyMemberFormViewModel) :
        Observer<BaseResponse<Account>> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: BaseResponse<Account>) {
        viewModel.loadingLiveData.value = false
        // Only the exact message "SUCCESS" publishes a result; any other message just ends
        // loading.
        if (t?.message == "SUCCESS") {
            viewModel.updateResultLiveData.value = Resource.success(t?.message)
        }
    }

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
        viewModel.loadingLiveData.value = false
        var errorMsg = ""
        if (e is HttpException) {
            // Only HTTP failures carry a body to parse; a missing body leaves the text empty.
            errorMsg = e.response()?.errorBody()?.string()?.let {
                ErrorMessageParser<Any>().parse(it)
            } ?: ""
        }

        e?.printStackTrace()
        // An exception without a message publishes nothing, so observers never see that failure.
        if (e?.message != null) {
            viewModel.updateResultLiveData.value = Resource.error(errorMsg, null)
        }

    }


}
