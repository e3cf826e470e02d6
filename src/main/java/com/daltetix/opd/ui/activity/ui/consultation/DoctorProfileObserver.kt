package com.daltetix.opd.ui.activity.ui.consultation

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.DocttorProfile
import com.daltetix.opd.api.model.Resource

class DoctorProfileObserver(val viewModel: ConsultationViewModel) : f.a.a.b.k<BaseResponse<DocttorProfile>>
{
    override fun a(d: f.a.a.c.c?)
    {
    }

    override fun a(e: Throwable?)
    {
        // !! throws NullPointerException when the throwable or its message is null, and then
        // nothing is posted.
        viewModel.doctorProfile.b(Resource.error(e?.message!! , null))
    }

    override fun a(profile: BaseResponse<DocttorProfile>?)
    {
        // A null response or null data still posts a success holding null.
        viewModel.doctorProfile.b(Resource.success(profile?.data))
    }

    override fun onComplete()
    {
    }
}
