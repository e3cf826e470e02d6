/*
 * Handles the server reply to a consultation payment request from the list screen. It stores the
 * returned consultation ID and the chosen doctor on the fragment. It then opens the payment screen
 * for result when an order ID comes back, or otherwise sends the call request through the fragment
 * at once.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import android.content.Intent
import android.widget.Toast
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.ConsultationRes
import com.daltetix.opd.api.model.DocttorProfile
import com.daltetix.opd.ui.VideoCallPaymentActivity
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class ConsultationPaymentObserver(private val fragment: ConsultationListFragment, private val profile: DocttorProfile?) : Observer<BaseResponse<ConsultationRes>> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: BaseResponse<ConsultationRes>) {
        fragment.pendingPaymentId = t?.data?.consultationId
        fragment.selectedDoctor = profile
        if (t?.data?.orderId != null) {
            // The extras pass the order, amount, patient contacts and a flow tag for this list.
            val intent = Intent(fragment.activity, VideoCallPaymentActivity::class.java).apply {
                putExtra("order_id", t.data?.orderId)
                putExtra("amount", t.data?.amount)
                putExtra("consultationId", t.data?.consultationId)

                putExtra("patient_mobile", t.data?.patientMobile)
                putExtra("patient_email", t.data?.patientEmail)

                putExtra("arg_flow", "consultation_list_follow_up")
            }
            fragment.startActivityForResult(intent, 121)
        } else {
            // A missing consultation ID or doctor ends the handler silently.
            val consultationId = fragment.pendingPaymentId ?: return
            val doctor = fragment.selectedDoctor ?: return
            fragment.emitRequest(doctor, consultationId)
        }
    }

    override fun onError(e: Throwable) {
        // The toast appears only while the fragment has a context.
        fragment.context?.let {
            Toast.makeText(it, e.message ?: e.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onComplete() {
    }
}
