/*
 * Sets the data of each prescription content response on ReportsViewModel.prescriptionDownload as
 * a success Resource, with null data when the response is null. Subscription, errors and
 * completion are ignored, so a failed request publishes nothing.
 */
package com.daltetix.opd.ui

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.Content
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class ContentCallback internal constructor(private val viewModel: ReportsViewModel) : Observer<BaseResponse<Content>> {
    override fun onSubscribe(disposable: Disposable?) {}
    override fun onNext(contentRes: BaseResponse<Content>?) {
        viewModel.prescriptionDownload.setValue(
            Resource.success(contentRes?.data)
        )
    }

    override fun onError(throwable: Throwable?) {}
    override fun onComplete() {}
}
