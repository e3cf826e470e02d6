/*
 * Receives the RxJava result of a doctor profile request and writes it into the view model's
 * profile LiveData, either as success or as error. Delivery happens on the main thread through
 * observeOn, so direct value assignment is used.
 */
package com.daltetix.opd.ui.activity.ui.doctor

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.DocttorProfile
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class ProfileRequestObserver(
        private val viewModel: DoctorProfileViewModel
) : Observer<BaseResponse<DocttorProfile>> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(data: BaseResponse<DocttorProfile>) {
        // Unwraps the inner data of BaseResponse, which may be null, into a success Resource.
        viewModel.getProfile().value = Resource.success(data?.data)
    }

    override fun onError(e: Throwable) {
        // Falls back to the throwable's toString when it carries no message.
        viewModel.getProfile().value = Resource.error(e?.message ?: e.toString(), null)
    }

    override fun onComplete() {
    }
}
