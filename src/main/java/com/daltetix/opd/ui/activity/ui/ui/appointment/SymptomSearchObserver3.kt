package com.daltetix.opd.ui.activity.ui.ui.appointment

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.SymptomSearchRes
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException

class SymptomSearchObserver3(private val viewModel: AppointmentViewModel) :
    Observer<BaseResponse<SymptomSearchRes>> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: BaseResponse<SymptomSearchRes>) {
        viewModel.symptoms.value = Resource.success(t?.data)
    }

    override fun onError(e: Throwable) {
        // The server's message comes in the HTTP error body. A missing body or an empty parsed
        // message leaves symptoms unchanged, still loading.
        if (e is HttpException) {
            e.response()?.errorBody()?.string()?.let { errorMessage ->
                val parser = ErrorMessageParser<Any>()
                val message: String = parser.parse(errorMessage)
                if (message.isNotEmpty()) {
                    viewModel.symptoms.value = Resource.error(message, null)
                }
            }
        } else {
            // Any other error without a message also leaves symptoms as they were.
            e?.message?.let { errorMessage ->
                viewModel.symptoms.value = Resource.error(errorMessage, null)
            }
        }
    }

    override fun onComplete() {

    }
}
