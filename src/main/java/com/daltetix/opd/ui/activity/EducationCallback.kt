/*
 * Observes the education request and stores its outcome in the view model. An error that has a
 * message becomes Resource.error with null data, and the stack trace is printed in every failure
 * case.
 */
package com.daltetix.opd.ui.activity

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.DoctorAccountEducation
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Success wraps the education data in Resource.success for the view model's education.
 */
class EducationCallback(private val viewModel: DoctorProfileViewModel) : Observer<BaseResponse<DoctorAccountEducation>> {
    override fun onNext(response: BaseResponse<DoctorAccountEducation>) {
        // Null data changes nothing, so observers keep whatever education value was there before.
        if (response?.data != null) {
            viewModel.education.value = Resource.success(response.data)
        }
    }

    override fun onError(throwable: Throwable) {
        if (throwable?.message != null) {
            viewModel.education.value = Resource.error(throwable.message!!, null)
        }
        throwable?.printStackTrace()
    }

    override fun onSubscribe(d: Disposable) {}

    override fun onComplete() {}
}
