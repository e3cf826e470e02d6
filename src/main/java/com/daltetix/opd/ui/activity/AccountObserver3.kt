package com.daltetix.opd.ui.activity

import com.daltetix.opd.api.model.Account
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.Resource

class AccountObserver3(val viewModel: DoctorAccountViewModel) : f.a.a.b.k<BaseResponse<Account>> {
  override fun a(d: f.a.a.c.c_2?) {
  }


  override fun a(e: Throwable?) {
    // A null or messageless throwable publishes nothing, so account keeps its last state.
    e?.message?.let { viewModel.account.b(Resource.error(it, null)) }
    e?.printStackTrace()
  }

  override fun a(response: BaseResponse<Account>?) {
    // Responses without data are dropped.
    if (response?.data != null) {
      viewModel.account.b(Resource.success(response?.data))
    }
  }

  override fun onComplete() {
  }
}
