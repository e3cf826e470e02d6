/*
 * Receives the result of the family-member sign-up call and reports it through the view model's
 * LiveData fields. A response whose message is exactly "SUCCESS" sets subtitleLiveData to
 * "SUCCESS", and any other message is ignored. Errors go to titleLiveData. Because LiveData values
 * are set directly, events must arrive on the main thread.
 */
package com.daltetix.opd.ui.activity.ui

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.SignUpFamilyMemberReqRes
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException
import retrofit2.Response

class FamilyMemberObserver(private val viewModel: FamilyMemberFormViewModel) : Observer<BaseResponse<SignUpFamilyMemberReqRes>> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(response: BaseResponse<SignUpFamilyMemberReqRes>) {
        if(response?.message == "SUCCESS")
        {
            viewModel.subtitleLiveData.value = "SUCCESS"
        }
    }

    override fun onError(e: Throwable) {
        // An HTTP error body is parsed with ErrorMessageParser into a readable message. If there
        // is no body, nothing is posted.
        if (e is HttpException) {
            val errorResponse: Response<*>? = e.response()
            val errorBody: String? = errorResponse?.errorBody()?.string()
            errorBody?.let {
                val errorMessageParser = ErrorMessageParser<Any>()
                val errorMessage = errorMessageParser.parse(it)
                viewModel.titleLiveData.value = errorMessage
            }
        } else {
            // Other failures post their own message. A null message posts nothing.
            e?.message?.let {
                viewModel?.titleLiveData?.value = it
            }
        }
    }

    override fun onComplete() {
    }
}
