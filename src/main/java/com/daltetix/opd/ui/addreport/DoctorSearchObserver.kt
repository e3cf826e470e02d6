/*
 * Turns a doctor-search response into DoctorNameList items and publishes them to the view model's
 * LiveData; errors and the other callbacks do nothing.
 */
package com.daltetix.opd.ui.addreport

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.DoctorNameList
import com.daltetix.opd.api.model.DoctorSearchRes
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class DoctorSearchObserver(
    private val viewModel: DoctorSearchViewModel
) : Observer<BaseResponse<DoctorSearchRes>> {

    override fun onError(e: Throwable?) {
        // no-op
    }

    override fun onSubscribe(d: Disposable?) {
        // no-op
    }

    override fun onNext(response: BaseResponse<DoctorSearchRes>?) {
        val doctorNameLists = ArrayList<DoctorNameList>()
        // A null response, null data, or a null or empty doctorsList returns here, so the LiveData
        // keeps whatever list it held before.
        if (response?.data?.doctorsList.isNullOrEmpty()) {
            return
        }
        for (list in response!!.data!!.doctorsList!!) {
            // Entries whose user id is null yield no item and are skipped; the id becomes dataId,
            // and the first and last names are copied as they are.
            val doctorNameList = list.user.id?.let {
                DoctorNameList(
                    dataId = it,
                    firstName = list?.user?.firstName,
                    lastName = list?.user?.last_name
                )
            }
            doctorNameList?.let { doctorNameLists.add(it) }
        }
        viewModel.getDoctors().value = doctorNameLists
    }

    override fun onComplete() {
        // no-op
    }
}
