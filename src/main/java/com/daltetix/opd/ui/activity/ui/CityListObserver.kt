/*
 * Copies each city of a list response into a new list and publishes it through the view model's
 * idNameList. Errors and completion are ignored.
 */
package com.daltetix.opd.ui.activity.ui

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.IdName
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class CityListObserver(private val viewModel: LocationViewModel) : Observer<BaseResponse<List<IdName>>> {

    override fun onSubscribe(d: Disposable) {

    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }

    override fun onNext(t: BaseResponse<List<IdName>>) {
        // No placeholder is prepended here, so an empty response publishes an empty list.
        val list = ArrayList<IdName>()
        // Null or empty data both publish an empty list, which replaces any earlier cities.
        if (t.data?.isNotEmpty() == true) {
            for (city in t.data!!) {
                list.add(city)
            }
        }
        // LiveData's value setter must run on the main thread.
        viewModel.idNameList.value = list
    }

}
