package com.daltetix.opd.ui

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.DoctorSearchRes
import com.daltetix.opd.api.model.Resource
import f.a.a.b.k
import f.a.a.c.c_2

class DoctorSearchObserver(private val viewModel: DoctorSearchViewModel) :
    k<BaseResponse<DoctorSearchRes>> {

    override fun onComplete() {
    }

    override fun a(disposable: c_2?) {

    }

    /**
     * Every failure shows the same "No Data Found" error, and the throwable's detail is dropped.
     */
    override fun a(t: Throwable?) {
        viewModel.doctorSearch.b(Resource.error("No Data Found", null))
    }

    override fun a(t: BaseResponse<DoctorSearchRes>?) {
        viewModel.doctorSearch.b(Resource.success(t?.getData()))
    }
}
