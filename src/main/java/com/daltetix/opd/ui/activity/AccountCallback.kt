package com.daltetix.opd.ui.activity

import com.daltetix.opd.api.model.Account
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.Resource

/**
 * Success wraps the account data in Resource.success for the view model's account.
 */
class AccountCallback(private val viewModel: DoctorProfileViewModel) : f.a.a.b.k<BaseResponse<Account>> {
    override fun a(response: BaseResponse<Account>?) {
        if (response?.data != null) {
            viewModel.account.b(Resource.success(response.data))
        }
    }

    /**
     * An error without a message passes nothing to the view model, but the stack trace is still
     * printed.
     */
    override fun a(throwable: Throwable?) {
        if (throwable?.message != null) {
            viewModel.account.b(Resource.error(throwable.message!!, null))
        }
        throwable?.printStackTrace()
    }

    override fun a(d: f.a.a.c.c_2) {}

    override fun onComplete() {}
}
