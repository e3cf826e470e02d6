/*
 * Connects an RxJava follow-up request to ConsultationViewModel. Both onNext and onError write one
 * String into followupResult, so its observers see exactly one value per outcome; subscription and
 * completion do nothing.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import com.daltetix.opd.api.model.AppointmentFilterRes
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException

/**
 * Publishes the follow-up lookup's response message into followupResult; an HTTP error publishes
 * the parsed error message instead.
 */
class FollowupResultObserver(private val viewModel: ConsultationViewModel) : Observer<BaseResponse<AppointmentFilterRes>> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: BaseResponse<AppointmentFilterRes>) {
        viewModel.followupResult.value = t.message
    }

    override fun onError(e: Throwable) {
        // Stays empty for non-HTTP failures or a missing error body, so observers then receive an
        // empty string.
        var error = ""
        if (e is HttpException) {
            e.response()?.errorBody()?.string()?.let { error = ErrorMessageParser<Any>().parse(it) }
        }
        e.printStackTrace()
        viewModel.followupResult.value = error
    }
}
