package com.daltetix.opd.ui.activity.ui.tools

import com.daltetix.opd.api.model.AuthResponse
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.Resource
import f.a.a.b.k
import f.a.a.c.c_2

class SignOutObserver(private val viewModel: ToolsViewModel) : k<BaseResponse<AuthResponse>> {
    override fun a(d: c_2?) {
    }

    override fun a(t: BaseResponse<AuthResponse>?) {
        // Success depends only on the message being exactly "SUCCESS"; any other reply leaves the
        // state unchanged.
        if (t?.message == "SUCCESS") {
            viewModel.signOutState.value =
                Resource.success("Logged out Successfully")
        }
    }

    override fun a(e: Throwable?) {
        // An error without a message posts nothing.
        e?.message?.let { viewModel.signOutState.value = Resource.error(it, null) }
        e?.printStackTrace()
    }

    override fun onComplete() {
    }

}
