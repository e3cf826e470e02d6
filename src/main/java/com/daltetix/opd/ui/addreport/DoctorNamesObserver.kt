/*
 * Receives the all-doctors response and publishes its doctors to the view model's LiveData. onNext
 * hands each response to handleDoctorNames; onError only prints the trace and leaves the current
 * list as it was.
 */
package com.daltetix.opd.ui.addreport

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.DoctorNameList
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class DoctorNamesObserver(
    private val viewModel: DoctorSearchViewModel
) : Observer<BaseResponse<List<DoctorNameList>>?> {

    override fun onError(e: Throwable?) {
        e?.printStackTrace()
    }

    override fun onSubscribe(d: Disposable?) {
        // no-op
    }

    override fun onNext(o: BaseResponse<List<DoctorNameList>>?) {
        handleDoctorNames(o)
    }

    fun handleDoctorNames(doctorNameList: BaseResponse<List<DoctorNameList>>?) {
        val doctorNameLists = ArrayList<DoctorNameList>()
        // hasDoctors is null when the response or its data is null, so only true copies items;
        // every other case publishes an empty list, which replaces any earlier results.
        val hasDoctors = doctorNameList?.data?.isNotEmpty()
        if (hasDoctors == true) {
            for (doc in doctorNameList!!.data!!) {
                doctorNameLists.add(doc)
            }
        }
        viewModel.getDoctors().value = doctorNameLists
    }

    override fun onComplete() {
        // no-op
    }
}
