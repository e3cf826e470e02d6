/*
 * Builds a state dropdown list from a response of id/name pairs, headed by a placeholder, and
 * publishes it to the profile view model's cities field; only onNext has a body.
 */
package com.daltetix.opd.ui.activity.ui

import android.app.Application
import com.daltetix.opd.R
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.IdName
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class StatesObserver(private val viewModel: ProfileViewModel) : Observer<BaseResponse<List<IdName>>> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {


    }

    override fun onNext(t: BaseResponse<List<IdName>>) {
        val list = ArrayList<IdName>()
        // The placeholder with id 0 always comes first, so null or empty data publishes that
        // single entry.
        list.add(0, IdName(0, viewModel.getApplication<Application>().getString(R.string.select_state)))
        if (t.data?.isNotEmpty() == true) {
            for (city in t.data!!) {
                list.add(city)
            }
        }
        viewModel.cities.value = list
    }

    override fun onError(e: Throwable) {

    }

}
