/*
 * Delivers the outcome of a doctor-profile request to the view model's doctorProfile holder. A
 * response becomes a success carrying its data. A failure becomes an error carrying the
 * throwable's message.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.DocttorProfile
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observer

class DoctorProfileObserver(val viewModel: ConsultationViewModel) : Observer<BaseResponse<DocttorProfile>>
{
    override fun onSubscribe(d: Disposable)
    {
    }

    override fun onError(e: Throwable)
    {
        // A throwable with a null message posts its description instead.
        viewModel.doctorProfile.value = Resource.error(e.message ?: e.toString(), null)
    }

    override fun onNext(profile: BaseResponse<DocttorProfile>)
    {
        // Null data is still posted as a success, so observers must handle an empty profile.
        viewModel.doctorProfile.value = Resource.success(profile?.data)
    }

    override fun onComplete()
    {
    }
}
