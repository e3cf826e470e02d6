/*
 * Reports a failed Completable to the user as a red snackbar. Completion and subscription do
 * nothing.
 */
package com.daltetix.opd.ui.activity.ui.doctor

import com.daltetix.opd.R
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.ErrorMessageParser
import retrofit2.HttpException
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.CompletableObserver

internal class ErrorToastObserver(private val fragment: DoctorProfileFragment) : CompletableObserver {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {}

    override fun onError(e: Throwable) {
        // For an HttpException, the error body is read and passed through ErrorMessageParser. Any
        // other throwable, or a missing body, gives an empty string.
        val errorMessage = if (e is HttpException) {
            e.response()?.errorBody()?.string()?.let { ErrorMessageParser<Any>().parse(it) }
                ?: ""
        } else ""
        e?.printStackTrace()
        // The snackbar is shown only when the throwable carries a message.
        if (e != null && e!!.message != null) {
            DialogUtils.showSnackbar(errorMessage?.toString() ?: "",
                    fragment.requireActivity(), R.color.redColor)
        }
    }
}
