/*
 * Does for reports what the prescription callback does: each response's data goes to
 * ReportsViewModel.reportDownload as a success Resource, while errors and completion publish
 * nothing.
 */
package com.daltetix.opd.ui

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.Content
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

internal class DetailContentCallback(private val viewModel: ReportsViewModel) : Observer<BaseResponse<Content>> {
    override fun onSubscribe(disposable: Disposable?) {}
    override fun onNext(response: BaseResponse<Content>?) {
        viewModel.reportDownload.setValue(Resource.success(response?.data))
    }

    override fun onError(throwable: Throwable?) {}
    override fun onComplete() {}
}
