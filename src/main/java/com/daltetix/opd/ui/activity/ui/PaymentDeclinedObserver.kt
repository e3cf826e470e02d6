/*
 * Handles the response to reporting a declined payment. On "SUCCESS" it shows the message given at
 * construction as a toast, and it ignores any other response. For an HTTP error, the error body is
 * parsed and shown through BookAppointmentActivity.showError when the parsed message is non-empty.
 * Any other error shows its message as a snackbar.
 */
package com.daltetix.opd.ui.activity.ui

import android.widget.Toast
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.PaymentDeclinedReq
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException

class PaymentDeclinedObserver(
    private val activity: BookAppointmentActivity,
    private val message: String?
) :
    Observer<BaseResponse<PaymentDeclinedReq>> {

    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(it: BaseResponse<PaymentDeclinedReq>) {
        if (it != null) {
            if (it.message == "SUCCESS") {
                // The toast uses the application context, not the activity itself.
                Toast.makeText(activity.applicationContext, "" + message, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    override fun onError(e: Throwable) {
        if (e is retrofit2.HttpException) {
            // The error body can be read only once, so it is read a single time into errormsg
            // before parsing.
            val responseBody = (e as HttpException).response()?.errorBody()
            if (responseBody != null) {
                val errormsg = responseBody.string()
                val errorMessage = ErrorMessageParser<Any>().parse(errormsg)
                if(errorMessage.length>0) {
                    BookAppointmentActivity.showError(activity, errorMessage)
                }
            }
        } else {
            e?.message?.let { DialogUtils.showSnackbar(it, activity) }
        }
    }
}
