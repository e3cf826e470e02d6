/*
 * Reports the outcome of a declined-payment call on the direct consultation screen. A SUCCESS
 * reply shows the given success text as a short toast. An HTTP failure shows its parsed error body
 * in an error dialog, and other failures show their message in a snackbar.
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

class DirectPaymentDeclinedObserver(
    private val activity: DirectConsultationActivity,
    private val successMessage: String?
) : Observer<BaseResponse<PaymentDeclinedReq>> {

    override fun onSubscribe(d: Disposable) {

    }

    override fun onComplete() {

    }

    override fun onNext(resource: BaseResponse<PaymentDeclinedReq>) {
        // Any message other than SUCCESS, including a null response, shows nothing.
        if (resource?.message == "SUCCESS") {
            Toast.makeText(activity.applicationContext, "$successMessage", Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun onError(e: Throwable) {
        if (e is HttpException) {
            val errorBody = e.response()
                ?.errorBody()
            // A missing body, or one that parses to empty text, shows no dialog.
            val errorString = errorBody?.string()
            val errorMessage = errorString?.let { ErrorMessageParser<Any>().parse(it) }
            if (errorMessage != null && errorMessage.isNotEmpty()) {
                activity.showErrorDialog(errorMessage)
            }
        } else if (e != null) {
            e.message?.let {
                DialogUtils.showSnackbar(
                    it,
                    activity
                )
            }
        }
    }

}
