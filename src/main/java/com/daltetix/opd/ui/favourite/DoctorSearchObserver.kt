/*
 * Receives one page of favourite doctors from the request started by
 * FavouriteDoctorListFragment.loadDoctors and writes the outcome straight into that fragment's
 * views and list. A page with doctors becomes DoctorItem rows appended to doctorList, so pages
 * accumulate. A missing or empty list clears every row and shows the no-data layout. Errors show
 * the throwable's message in a snackbar and also fall back to the no-data layout.
 */
package com.daltetix.opd.ui.favourite

import android.view.View

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.DoctorSearchRes
import com.daltetix.opd.ui.doctor.DoctorItem
import com.daltetix.opd.util.DialogUtils

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

internal class DoctorSearchObserver(private val fragment: FavouriteDoctorListFragment) : Observer<BaseResponse<DoctorSearchRes>> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: BaseResponse<DoctorSearchRes>) {
        // Set true by loadDoctors before subscribing and cleared here only when a response
        // arrives.
        fragment.isLoading = false

        fragment.searchResult = t.data
        fragment.swipeRefresh.isRefreshing = false

        fragment.llNodata.visibility = View.GONE

        fragment.reclPatientList.visibility = View.VISIBLE

        fragment.llProgress.visibility = View.GONE

        // A null data, a null doctorsList and an empty list all take the else branch. This
        // includes a later page that comes back empty, which removes rows already loaded.
        if (t.data?.doctorsList?.isNotEmpty() == true) {

            for (doctorItem in t.data!!.doctorsList!!) {
                // Appends rather than replaces, so callers reloading page 1 clear doctorList
                // first.
                fragment.doctorList.add(
                    DoctorItem(
                        doctorItem?.user,
                        doctorItem?.details,
                        doctorItem?.address,
                        doctorItem?.specializations ?: emptyList(),
                        doctorItem?.hashCode()!!.toString(),
                        doctorItem?.modes,
                        doctorItem?.profileImageUrl,
                        doctorItem?.hospital,
                        isFavourite = doctorItem?.isFavourite
                    )
                )
            }

            fragment.adapter.notifyDataSetChanged()

        } else {

            fragment.searchResult = null

            fragment.doctorList.clear()

            fragment.adapter.notifyDataSetChanged()

            fragment.llNodata.visibility = View.VISIBLE

            fragment.reclPatientList.visibility = View.GONE

            fragment.llProgress.visibility = View.GONE
        }

    }

    override fun onError(e: Throwable) {

        fragment.swipeRefresh.isRefreshing = false

        e.message?.let { message ->
            fragment.activity?.let { DialogUtils.showSnackbar(message, it) }
        }
        e.printStackTrace()

        fragment.llNodata.visibility = View.VISIBLE

        fragment.reclPatientList.visibility = View.GONE

        fragment.llProgress.visibility = View.GONE
    }
}
