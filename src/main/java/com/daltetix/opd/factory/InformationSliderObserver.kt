package com.daltetix.opd.factory

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.InformationCenterSliderRes
import com.daltetix.opd.api.model.Resource
import f.a.a.b.k
import f.a.a.c.c_2

class InformationSliderObserver(private val viewModel: InformationCenterViewModel) :
    k<BaseResponse<InformationCenterSliderRes>> {
    override fun onComplete() {

    }

    override fun a(d: c_2) {

    }

    /**
     * Only a non-empty inner data list becomes success; null or empty becomes an error with an
     * empty message.
     */
    override fun a(t: BaseResponse<InformationCenterSliderRes>?) {
        if (t?.data?.data != null && t.data.data.isNotEmpty()) {
            viewModel.sliderLive.b(Resource.success(t.data.data))
        } else {

            viewModel.sliderLive.b(Resource.error("", null))
        }
    }

    override fun a(t: Throwable?) {
        t?.printStackTrace()
        viewModel.sliderLive.b(Resource.error("", null))
    }
}
