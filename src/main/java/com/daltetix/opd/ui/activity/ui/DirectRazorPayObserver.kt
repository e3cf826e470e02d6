/*
 * Continues the direct consultation after a Razorpay result is recorded. A SUCCESS reply sends the
 * request for the encoded consultation id, and failures appear as snackbars.
 */
package com.daltetix.opd.ui.activity.ui

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.RazorPayReq
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException

class DirectRazorPayObserver(private val activity: DirectConsultationActivity) : Observer<BaseResponse<RazorPayReq>> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(razorPayResult: BaseResponse<RazorPayReq>) {
        if (razorPayResult?.message == "SUCCESS") {
            // With no encoded consultation id, the flow stops here silently.
            activity.encodedConsultationId?.let {
                activity.sendRequest(it)
            }
        }
    }

    override fun onError(e: Throwable) {
        // An HTTP failure is shown by its error body as parsed by ErrorMessageParser, and nothing
        // is shown when that text is empty. Any other failure shows its raw message.
        if (e is HttpException) {
            val body = e.response()?.errorBody()
            if (body != null) {
                val errorString = body.string()

                val parser = ErrorMessageParser<Any>()
                val errorMessage = parser.parse(errorString)
                if (errorMessage.isNotEmpty()) {
                    DialogUtils.showSnackbar(errorMessage, activity)
                }
            }

        } else if (e != null) {
            val message = e.message
            if (message != null) {
                DialogUtils.showSnackbar(message, activity)
            }

        }
    }

    override fun onComplete() {
    }

}
