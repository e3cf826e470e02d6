/*
 * Writes search results into the view model's doctorSearch LiveData. Each response becomes a
 * success Resource carrying its data. Any error becomes an error Resource with the fixed text "No
 * Data Found".
 */
package com.daltetix.opd.ui

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.DoctorSearchRes
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class DoctorSearchObserver(private val viewModel: DoctorSearchViewModel) :
    Observer<BaseResponse<DoctorSearchRes>> {

    override fun onComplete() {
    }

    override fun onSubscribe(disposable: Disposable?) {

    }

    override fun onError(t: Throwable?) {
        viewModel.doctorSearch.value = Resource.error("No Data Found", null)
    }

    override fun onNext(t: BaseResponse<DoctorSearchRes>?) {
        // A null response or a null data field still counts as success, with null data.
        viewModel.doctorSearch.value = Resource.success(t?.data)
    }
}
