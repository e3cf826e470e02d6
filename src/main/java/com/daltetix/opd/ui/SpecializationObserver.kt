/*
 * Receives the specialization response from an RxJava stream and publishes it to
 * SpecializationViewModel's list LiveData. Each item's dataId and name are copied into a new
 * IdName list, which is posted as success. An error posts a "No Data Found" error.
 */
package com.daltetix.opd.ui

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class SpecializationObserver (private val viewModel: SpecializationViewModel): Observer<BaseResponse<List<IdName>>> {

    private fun handleResponse(response: BaseResponse<List<IdName>>?) {
        val collection = response!!.data!!
        // An empty list posts nothing, so the LiveData stays at the loading state set by
        // loadSpecializations.
        if (!collection.isNullOrEmpty()) {
            val specLabelList: MutableList<IdName> = ArrayList<IdName>()
            for (item in collection) {
                specLabelList.add(IdName(item.dataId, item.name!!))
            }
            viewModel.getSpecializations().value = Resource.success(specLabelList)
        }
    }


    override fun onError(e: Throwable) {
        viewModel.getSpecializations().value = Resource.error("No Data Found", null)
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
    }

    override fun onNext(data: BaseResponse<List<IdName>>) {
        handleResponse(data)
    }
}
