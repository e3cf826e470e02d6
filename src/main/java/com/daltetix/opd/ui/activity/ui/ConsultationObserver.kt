/*
 * Receives the consultation-creation response for DirectConsultationActivity and picks the next
 * step. A response carrying an order id opens payment checkout; any other response sends the
 * request straight away with the stored consultation id. Errors appear as a short toast on the UI
 * thread, and subscription and completion do nothing.
 */
package com.daltetix.opd.ui.activity.ui

import android.widget.Toast
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.ConsultationRes
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class ConsultationObserver(private val activity: DirectConsultationActivity) : Observer<BaseResponse<ConsultationRes>> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(consultationRes: BaseResponse<ConsultationRes>) {
        // The id is stored before branching so the payment path can send the request later;
        // DirectRazorPayObserver reads it from the activity.
        activity.encodedConsultationId = consultationRes?.data?.consultationId
        if (consultationRes?.data?.orderId != null) {
            // amount must be a plain integer string for parseInt, e.g. "499" becomes 499, while a
            // null or "499.00" throws NumberFormatException.
            activity.openCheckout(Integer.parseInt(consultationRes?.data?.amount),
                    consultationRes?.data?.patientEmail,
                    consultationRes?.data?.patientMobile,
                    consultationRes?.data?.orderId)
        } else {
            // With no order id and no consultation id, nothing is sent.
            activity.encodedConsultationId?.let { activity.sendRequest(it) }
        }
    }

    override fun onError(e: Throwable) {
        activity.runOnUiThread {
            Toast.makeText(activity, e.message ?: "Consultation request failed", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onComplete() {

    }

}
