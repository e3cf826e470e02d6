/*
 * Receives the hospital list for DoctorViewModel.fetchAllHospitals. It writes the paginated
 * results list, which may hold null entries, into hospitalsLiveData as success, or the error
 * message as error. Null data or results leave the loading state.
 */
package com.daltetix.opd.ui.activity.ui

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.PaginateBaseResponse
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class HospitalListObserver internal constructor(val viewModel: DoctorViewModel) : Observer<Any> {

    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: Any) {
        // The cast makes this call bind to the typed overload below rather than recurse; a value
        // that is not a BaseResponse throws ClassCastException here.
        onNext(t as BaseResponse<PaginateBaseResponse<List<IdName?>?>?>?)
    }

    fun onNext(t: BaseResponse<PaginateBaseResponse<List<IdName?>?>?>?) {
        t?.data?.results?.let {
            viewModel.hospitalsLiveData.value = Resource.success(t?.data?.results)
        }
    }

    override fun onError(e: Throwable) {
        e?.message?.let {
            viewModel.hospitalsLiveData.value = Resource.error(it, null)
        }
        e?.printStackTrace()
    }

    override fun onComplete() {

    }

}
