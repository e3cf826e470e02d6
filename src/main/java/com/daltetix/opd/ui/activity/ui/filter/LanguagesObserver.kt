package com.daltetix.opd.ui.activity.ui.filter

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.Resource

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class LanguagesObserver(private val viewModel: DoctorFilterViewModel) : Observer<BaseResponse<List<IdName>>> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(response: BaseResponse<List<IdName>>) {
        val list:MutableList<IdName> = ArrayList()
        // Null or empty data still posts success, with an empty list.
        if (response?.data?.isNotEmpty() == true) {
            for (description in response.data!!) {
                list.add(description)
            }
        }
        viewModel.getLanguages().value = Resource.success(list)
    }

    override fun onError(e: Throwable) {
        // A null message posts the throwable's description. The data slot is left null.
        viewModel.getLanguages().value = Resource.error(e.message ?: e.toString(), null)
    }

    override fun onComplete() {
    }
}
