/*
 * Observes the RazorPay request for VideoCallPaymentActivity. A SUCCESS response ends the activity
 * with RESULT_OK and a PAYMENT_STATUS extra, while any other response leaves it open. HTTP errors
 * show the parsed error body text as a snackbar, and other errors show their own message.
 */
package com.daltetix.opd.ui

import android.app.Activity
import android.content.Intent

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.RazorPayReq
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.ErrorMessageParser

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

import retrofit2.HttpException

class RazorPayCallback(private val activity: VideoCallPaymentActivity) : Observer<BaseResponse<RazorPayReq>> {
    override fun onSubscribe(d: Disposable?) {

    }

    override fun onNext(t: BaseResponse<RazorPayReq>?) {
        if (t?.message == "SUCCESS") {
            val result = Intent()
            // setResult delivers this intent to the activity that started this one for a result.
            result.putExtra("PAYMENT_STATUS", t?.message)
            this.activity.setResult(Activity.RESULT_OK, result)
            this.activity.finish()
        }
    }

    override fun onError(e: Throwable?) {
        if (e is HttpException) {
            // Starts empty, so a missing error body falls through to showing no snackbar.
            var message: String = ""
            val body = e.response()?.errorBody()
            if(body!=null){
                message = ErrorMessageParser<Any>().parse(body.string())
            }
            if (message.isNotEmpty()) {
                DialogUtils.showSnackbar(message, activity)
            }

        } else {
            e?.message?.let { DialogUtils.showSnackbar(it, activity) }
        }
    }

    override fun onComplete() {

    }
}
