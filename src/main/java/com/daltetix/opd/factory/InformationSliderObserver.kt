/*
 * Publishes the slider list from the response into sliderLive. A null or empty list and any
 * failure both become an error with an empty message.
 */
package com.daltetix.opd.factory

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.InformationCenterSliderRes
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class InformationSliderObserver(private val viewModel: InformationCenterViewModel) :
    Observer<BaseResponse<InformationCenterSliderRes>> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: BaseResponse<InformationCenterSliderRes>?) {
        // The inner data list is unwrapped, so sliderLive holds the list itself rather than the
        // response object.
        if (t?.data?.data != null && t.data.data.isNotEmpty()) {
            viewModel.sliderLive.value = Resource.success(t.data.data)
        } else {

            viewModel.sliderLive.value = Resource.error("", null)
        }
    }

    override fun onError(t: Throwable?) {
        t?.printStackTrace()
        viewModel.sliderLive.value = Resource.error("", null)
    }
}
