/*
 * Routes the outcome of a consultation-list request into the view model. A response goes to
 * consultationList when no consultation id was given and to secondaryConsultationList otherwise. A
 * failure is posted as an error resource.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.ConsultationListRes
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observer

class ConsultationListObserver(val viewModel: ConsultationViewModel, val consultationId: Int?) : Observer<BaseResponse<ConsultationListRes>>
{
    /**
     * The Disposable is not kept, so this observer cannot cancel its own subscription.
     */
    override fun onSubscribe(d: Disposable)
    {
    }

    override fun onError(e: Throwable)
    {
        e?.printStackTrace()
        // Errors always go to consultationList, whatever consultationId is. A null
        // localizedMessage falls back to the exception's text.
        viewModel.consultationList.value = Resource.error(e?.localizedMessage ?: e.toString(), null)
    }

    override fun onNext(profile: BaseResponse<ConsultationListRes>)
    {
        // Only whether consultationId is null matters here; its value is never read.
        if (consultationId == null)
            // Null data is still posted as a success.
            viewModel.consultationList.value = Resource.success(profile?.data)
        else
            viewModel.secondaryConsultationList.value = Resource.success(profile?.data)

    }

    override fun onComplete()
    {
    }
}
