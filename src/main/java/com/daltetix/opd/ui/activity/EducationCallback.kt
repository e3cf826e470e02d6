package com.daltetix.opd.ui.activity

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.DoctorAccountEducation
import com.daltetix.opd.api.model.Resource

/**
 * Success wraps the education data in Resource.success for the view model's accountEducation.
 */
class EducationCallback(private val viewModel: DoctorProfileViewModel) : f.a.a.b.k<BaseResponse<DoctorAccountEducation>> {
    override fun a(response: BaseResponse<DoctorAccountEducation>?) {
        if (response?.data != null) {
            viewModel.accountEducation.b(Resource.success(response.data))
        }
    }

    /**
     * An error without a message passes nothing on, but the stack trace is still printed.
     */
    override fun a(throwable: Throwable?) {
        if (throwable?.message != null) {
            viewModel.accountEducation.b(Resource.error(throwable.message!!, null))
        }
        throwable?.printStackTrace()
    }

    override fun a(d: f.a.a.c.c_2) {}

    override fun onComplete() {}
}
