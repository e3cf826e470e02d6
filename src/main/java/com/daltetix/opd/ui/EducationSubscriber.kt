/*
 * Writes doctor education responses into DoctorEducationViewModel.educationLiveData. Non-null data
 * becomes a success Resource, and an error that has a message becomes an error Resource.
 */
package com.daltetix.opd.ui

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.DoctorAccountEducation
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

    class EducationSubscriber(private val viewModel: DoctorEducationViewModel) :
        Observer<BaseResponse<DoctorAccountEducation>> {

        override fun onNext(t: BaseResponse<DoctorAccountEducation>) {
            // A response with null data writes nothing, leaving the loading state set by
            // loadEducation.
            t.data?.let {
                viewModel.educationLiveData.value = Resource.success(it)
            }
        }

        override fun onError(e: Throwable) {
            // An error with a null message is only printed, not posted.
            e.message?.let {
                viewModel.educationLiveData.value = Resource.error(it, null)
            }
            e.printStackTrace()
        }

        override fun onComplete() {
        }

        override fun onSubscribe(d: Disposable) {
        }
    }
