package com.daltetix.opd.factory

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.InformationCenterRes
import com.daltetix.opd.api.model.Resource
import f.a.a.b.k
import f.a.a.c.c_2

class InformationVideoObserver(private val viewModel: InformationCenterViewModel) :
    k<BaseResponse<InformationCenterRes>> {
    override fun onComplete() {

    }

    override fun a(d: c_2) {

    }

    /**
     * A null or empty results list counts as an error with an empty message, the same as a failed
     * request.
     */
    override fun a(t: BaseResponse<InformationCenterRes>?) {
        if (t?.data?.results != null && t.data.results.isNotEmpty()) {
            viewModel.videoLive.b(Resource.success(t.data))
        } else {

            viewModel.videoLive.b(Resource.error("", null))
        }
    }

    override fun a(t: Throwable?) {
        t?.printStackTrace()
        viewModel.videoLive.b(Resource.error("", null))
    }
}
