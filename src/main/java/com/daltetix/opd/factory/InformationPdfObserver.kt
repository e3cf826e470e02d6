package com.daltetix.opd.factory

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.InformationCenterPDFContent
import com.daltetix.opd.api.model.Resource
import f.a.a.b.k
import f.a.a.c.c_2

class InformationPdfObserver(private val viewModel: InformationCenterViewModel) :
    k<BaseResponse<InformationCenterPDFContent>> {
    override fun onComplete() {

    }

    override fun a(d: c_2) {

    }

    /**
     * Any non-null data counts as success; there is no emptiness check, unlike the video and
     * slider observers.
     */
    override fun a(t: BaseResponse<InformationCenterPDFContent>?) {
        if (t?.data != null) {
            viewModel.pdfLive.b(Resource.success(t.data))
        } else {

            viewModel.pdfLive.b(Resource.error("", null))
        }
    }

    override fun a(t: Throwable?) {
        t?.printStackTrace()
        viewModel.pdfLive.b(Resource.error("", null))
    }
}
