/*
 * Handles the result of a notify-me request sent by FavouriteDoctorListFragment.sendNotification.
 * Completion shows a green confirmation and reloads the favourite list from page 1. Failure shows
 * a red snackbar, preferring a message parsed from an HTTP error body.
 */
package com.daltetix.opd.ui.favourite

import com.daltetix.opd.R
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.ErrorMessageParser

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException

internal class NotifyMeObserver(private val fragment: FavouriteDoctorListFragment) :
    CompletableObserver {
    override fun onComplete() {
        // requireActivity below throws when the fragment is detached, so a late completion does
        // nothing.
        if (!fragment.isAdded) return
        DialogUtils.showSnackbar(
            fragment.requireActivity().getString(R.string.notified),
            fragment.requireActivity(),
            R.color.green
        )
        fragment.doctorList.clear()
        fragment.adapter.notifyDataSetChanged()
        fragment.loadDoctors(1)
    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onError(e: Throwable) {
        // Only HTTP errors carry a body to parse. A missing body, or a parse that returns null,
        // leaves msg empty.
        val msg = if (e is HttpException) {
            val body = e.response()?.errorBody()
            body?.string()?.let {
                ErrorMessageParser<Any>().parse(it)
                    ?: ""
            } ?: ""
        } else {
            ""
        }
        e.printStackTrace()
        // The snackbar shows msg, or the throwable's message when msg is empty, and appears only
        // when the throwable itself has a message and the fragment is still attached.
        e.message?.let {
            DialogUtils.showSnackbar(
                msg.ifEmpty { it },
                fragment.activity ?: return,
                R.color.redColor
            )
        }
    }
}
