package com.daltetix.opd.ui.activity.ui.consultation

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.ConsultationListRes
import com.daltetix.opd.api.model.Resource

/**
 * consultationId only picks the target: null posts to consultationList, otherwise to
 * secondaryConsultationList.
 */
class ConsultationListObserver(val viewModel: ConsultationViewModel, val consultationId: Int?) : f.a.a.b.k<BaseResponse<ConsultationListRes>>
{
    override fun a(d: f.a.a.c.c?)
    {
    }

    override fun a(e: Throwable?)
    {
        e?.printStackTrace()
        // Errors always go to consultationList, whatever consultationId is. A null
        // localizedMessage throws at !!.
        viewModel.consultationList.b(Resource.error(e?.localizedMessage!!, null))
    }

    override fun a(profile: BaseResponse<ConsultationListRes>?)
    {
        if (consultationId == null)
            viewModel.consultationList.b(Resource.success(profile?.data))
        else
            viewModel.secondaryConsultationList.b(Resource.success(profile?.data))

    }

    override fun onComplete()
    {
    }
}
