/*
 * Observes the payment-declined request for VideoCallPaymentActivity. A response whose message is
 * SUCCESS shows the message given to the constructor as a toast. HTTP errors show the parsed error
 * body in the activity's error dialog, and other errors show their own message in a snackbar.
 */
package com.daltetix.opd.ui

import android.widget.Toast

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.PaymentDeclinedReq
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.ErrorMessageParser

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

import retrofit2.HttpException

class PaymentDeclinedCallback(private val activity: VideoCallPaymentActivity
, val message:String?): Observer<BaseResponse<PaymentDeclinedReq>> {
    override fun onSubscribe(d: Disposable?) {

    }

    override fun onNext(t: BaseResponse<PaymentDeclinedReq>?) {
        if (t?.message == "SUCCESS") {
            // Adding to an empty string turns a null message into the text "null" instead of
            // failing.
            Toast.makeText(activity.applicationContext, "" + message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onError(e: Throwable?) {
        if (e is HttpException) {
            val body = e.response()?.errorBody()
            if (body != null) {
                val message = ErrorMessageParser<Any>().parse(body.string())
                // If the parsed text is empty, or there is no error body, nothing is shown.
                if (message.isNotEmpty()) {
                    activity.displayErrorDialog(message)
                }
            }

        } else {
            e?.message?.let { DialogUtils.showSnackbar(it, activity) }
        }
    }

    override fun onComplete() {

    }
}
