package com.daltetix.opd.ui.activity.ui

import com.daltetix.opd.R
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException

class NotifyObserver(private val fragment: DoctorListFragment) : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
    }


    override fun onComplete() {
        if (!fragment.isAdded) return
        val content = fragment.requireActivity().getString(R.string.notified)
        DialogUtils.showSnackbar(content, fragment.requireActivity(), R.color.green)
        // Refetches from page 1 with the current filters, so the list reflects the request.
        fragment.loadDoctors(1, null, fragment.experienceFilter, fragment.specialityFilter, fragment.physicalFilter, null, null, fragment.videoFilter, fragment.locationFilter, fragment.languageFilter, fragment.feeFilter, fragment.genderFilter)

    }

    override fun onError(e: Throwable) {
        // Falls back to the exception's own message unless an HTTP error carries a body.
        var message = e.message ?: ""
        when (e) {
            is HttpException -> {
                val errorBody = e.response()?.errorBody()?.string()
                if (errorBody != null) {
                    message = ErrorMessageParser<Any>().parse(errorBody)
                }
            }
        }
        e.printStackTrace()

        // e.message decides whether a snackbar appears, and is shown when no HTTP body is parsed.
        // Nothing is shown once the fragment is detached.
        if (e.message != null) {
            DialogUtils.showSnackbar(
                message,
                fragment.activity ?: return,
                R.color.redColor
            )
        }
    }

}
