/*
 * Publishes the video response into videoLive when it has at least one result. An empty or missing
 * results list and any failure become an error with an empty message.
 */
package com.daltetix.opd.factory

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.InformationCenterRes
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class InformationVideoObserver(private val viewModel: InformationCenterViewModel) :
    Observer<BaseResponse<InformationCenterRes>> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: BaseResponse<InformationCenterRes>?) {
        if (t?.data?.results != null && t.data.results.isNotEmpty()) {
            // The whole response object is kept, not just its results, so its other fields stay
            // available to observers.
            viewModel.videoLive.value = Resource.success(t.data)
        } else {

            viewModel.videoLive.value = Resource.error("", null)
        }
    }

    override fun onError(t: Throwable?) {
        t?.printStackTrace()
        viewModel.videoLive.value = Resource.error("", null)
    }
}
