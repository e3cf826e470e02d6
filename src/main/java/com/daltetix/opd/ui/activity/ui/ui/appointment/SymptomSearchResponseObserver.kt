package com.daltetix.opd.ui.activity.ui.ui.appointment

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.SymptomSearchRes
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException

class SymptomSearchResponseObserver(private val viewModel: AppointmentViewModel) :
    Observer<BaseResponse<SymptomSearchRes>> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: BaseResponse<SymptomSearchRes>) {
        viewModel.symptoms.value = Resource.success(t?.data)
    }

    override fun onError(e: Throwable) {
        // The server's message comes in the HTTP error body. A missing body or an empty parsed
        // message falls back to the exception's own description.
        if (e is HttpException) {
            val message: String = e.response()?.errorBody()?.string()?.let { errorMessage ->
                val parser = ErrorMessageParser<Any>()
                parser.parse(errorMessage)
            }.orEmpty()
            viewModel.symptoms.value = Resource.error(message.ifEmpty { e.message ?: e.toString() }, null)
        } else {
            // Any other error without a message is described by the exception itself.
            viewModel.symptoms.value = Resource.error(e.message ?: e.toString(), null)
        }
    }

    override fun onComplete() {

    }
}
