package com.daltetix.opd.ui.activity

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.DoctorAccountSchedule
import com.daltetix.opd.api.model.Resource

/**
 * Success wraps the schedule data in Resource.success for the view model's accountSchedule.
 */
class ScheduleCallback(private val viewModel: DoctorProfileViewModel) : f.a.a.b.k<BaseResponse<DoctorAccountSchedule>> {
    override fun a(response: BaseResponse<DoctorAccountSchedule>?) {
        if (response?.data != null) {
            viewModel.accountSchedule.b(Resource.success(response.data))
        }
    }

    /**
     * An error without a message passes nothing on, but the stack trace is still printed.
     */
    override fun a(throwable: Throwable?) {
        if (throwable?.message != null) {
            viewModel.accountSchedule.b(Resource.error(throwable.message!!, null))
        }
        throwable?.printStackTrace()
    }

    override fun a(d: f.a.a.c.c_2) {}

    override fun onComplete() {}
}
