/*
 * Completable observer that acts only on errors and reports them as a red snackbar in the
 * delegate's context. For HTTP errors, the parsed response error body replaces the exception
 * message.
 */
package com.daltetix.opd.ui.adapter

import android.content.Context
import com.daltetix.opd.R
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException

class ErrorObserver(private val bookingView: DoctorListAdapter.DoctorDelegate) : CompletableObserver {


    override fun onSubscribe(d: Disposable?) {

    }

    override fun onComplete() {

    }

    override fun onError(e: Throwable?) {
        var error = e?.message ?: ""
        if (e is HttpException) {
            // If there is no response or error body, the exception message is kept.
            e.response()?.errorBody()?.string()?.let { jsonError ->
                error = ErrorMessageParser<Any>().parse(jsonError)
            }
        }
        e?.printStackTrace()
        // The snackbar is shown only when the exception message is non-null, though its text is
        // the possibly parsed error.
        e?.message?.let {
            DialogUtils.showSnackbar(
                error, bookingView.context as Context, R.color.redColor
            )
        }
    }

}
