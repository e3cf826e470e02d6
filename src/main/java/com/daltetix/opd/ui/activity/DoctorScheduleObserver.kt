package com.daltetix.opd.ui.activity

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.DoctorProfileSchedule
import com.daltetix.opd.api.model.Resource

class DoctorScheduleObserver(val viewModel: DoctorProfileViewModel) : f.a.a.b.k<BaseResponse<DoctorProfileSchedule>> {
  override fun a(d: f.a.a.c.c_2?) {
  }


  override fun a(e: Throwable?) {
    // A null or messageless throwable publishes nothing, so profileSchedule keeps its last state.
    e?.message?.let { viewModel.profileSchedule.b(Resource.error(it, null)) }
    e?.printStackTrace()
  }

  override fun a(response: BaseResponse<DoctorProfileSchedule>?) {
    // Responses without data are dropped.
    if (response?.data != null) {
      viewModel.profileSchedule.b(Resource.success(response?.data))
    }
  }

  override fun onComplete() {
  }
}
