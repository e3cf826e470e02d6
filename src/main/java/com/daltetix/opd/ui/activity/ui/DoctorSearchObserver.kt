/*
 * Turns an RxJava doctor search response into DoctorListFragment state. onNext and onError both
 * clear the fragment's loading flag, then rewrite its doctorList, adapter and the three visibility
 * toggles (no-data, list, progress). onNext stores response.data as searchResponse and appends one
 * DoctorItem per result, or resets to the empty view when there are none. onError shows the error
 * text and the empty view. onSubscribe and onComplete do nothing, so no Disposable is kept here.
 */
package com.daltetix.opd.ui.activity.ui

import android.view.View
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.DoctorSearchRes
import com.daltetix.opd.ui.doctor.DoctorItem
import com.daltetix.opd.util.DialogUtils
import io.reactivex.rxjava3.disposables.Disposable

class DoctorSearchObserver(private val fragment: DoctorListFragment) :
    io.reactivex.rxjava3.core.Observer<BaseResponse<DoctorSearchRes>> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(response: BaseResponse<DoctorSearchRes>) {

        fragment.loading = false

        // The list is emptied only for a non-empty search query; with an empty query the new
        // results are appended to whatever doctorList already holds.
        if (fragment.searchView.query.isNotEmpty()) {
            fragment.doctorList.clear()
            fragment.adapter.notifyDataSetChanged()
        }

        fragment.llNodata.visibility = View.GONE
        fragment.reclPatientList.visibility = View.VISIBLE
        fragment.llProgress.visibility = View.GONE

        fragment.searchResponse = response.data

        val doctorsList = response.data?.doctorsList
        // A null or empty list clears the items and shows the empty view.
        if (!doctorsList.isNullOrEmpty()) {
            for (result in doctorsList) {
                fragment.doctorList.add(
                    DoctorItem(
                        result?.user,
                        result?.details,
                        result?.address,
                        result?.specializations ?: emptyList(),
                        result?.hashCode()!!.toString(),
                        result?.modes,
                        result?.profileImageUrl,
                        result?.hospital,
                        null,
                        result?.isFavourite,
                        result?.isNotifyMe
                    )
                )
            }

            fragment.adapter.notifyDataSetChanged()
        } else {
            // searchResponse, set above, is put back to null so that an empty result leaves no
            // stored response.
            fragment.searchResponse = null
            fragment.doctorList.clear()
            fragment.adapter.notifyDataSetChanged()
            fragment.llNodata.visibility = View.VISIBLE
            fragment.reclPatientList.visibility = View.GONE
            fragment.llProgress.visibility = View.GONE
        }
    }

    override fun onError(e: Throwable) {
        fragment.loading = false

        if (e.message != null) {
            val activity =
                fragment.activity ?: return
            DialogUtils.showSnackbar(e.message!!, activity)
        }
        e.printStackTrace()

        fragment.llNodata.visibility = View.VISIBLE
        fragment.reclPatientList.visibility = View.GONE
        fragment.llProgress.visibility = View.GONE
    }
}
