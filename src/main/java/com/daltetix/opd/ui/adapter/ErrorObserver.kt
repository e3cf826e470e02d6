package com.daltetix.opd.ui.adapter

import android.content.Context
import com.daltetix.opd.R
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import retrofit2.HttpException

class ErrorObserver(private val bookingView: BookingAdapter.BookingView) : CompletableObserver {


    override fun onSubscribe(d: Disposable?) {

    }

    override fun onComplete() {

    }

    override fun onError(e: Throwable?) {
        var error = ""
        if (e is HttpException) {
            e.response()?.errorBody()?.string()?.let { jsonError ->
                error = ErrorMessageParser<Any>().parseError(jsonError)
            }
        }
        e?.printStackTrace()
        e?.message?.let {
            DialogUtils.showSnackbar(
                error, bookingView.getContext() as Context, R.color.redColor
            )
        }
    }

}
