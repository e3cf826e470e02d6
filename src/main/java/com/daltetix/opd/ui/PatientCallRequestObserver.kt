/*
 * Sends a "request" socket event to the fragment's userId once a consultation response arrives.
 * The names run opposite to DoctorCallRequestObserver: fromname is appointmentBy and toname is
 * clinicName. The sender is the socket_id preference, as there. Errors print the stack trace and
 * show the default error snackbar, and the empty onSubscribe and onComplete keep no subscription.
 */
package com.daltetix.opd.ui

import android.content.Context
import android.preference.PreferenceManager
import android.util.Log
import com.daltetix.opd.R
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.ConsultationRes
import com.daltetix.opd.util.DialogUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONObject

class PatientCallRequestObserver(private val fragment : UpcomingAppointmentFragment) : Observer<BaseResponse<ConsultationRes>> {
    override fun onComplete() {
    }

    override fun onSubscribe(disposable: Disposable?) {
    }

    override fun onError(t: Throwable?) {
        t?.printStackTrace()
        fragment.activity?.let {
            DialogUtils.showSnackbar(it.getString(R.string.default_error_msg), it, R.color.redColor)
        }
    }

    override fun onNext(res: BaseResponse<ConsultationRes>?) {

        val obj = JSONObject()

        // A detached fragment means the response is dropped and no event is sent.
        val activity = fragment.activity ?: return
        // from is -1 when no socket_id preference exists.
        val from = PreferenceManager.getDefaultSharedPreferences(
                activity as Context).getInt(
                "socket_id",
                -1
            )
        // userId must already be set, or !! throws NullPointerException inside onNext.
        val to = fragment.userId!!
        obj.put("to", to)
        obj.put("consultation_id", res?.data?.consultationId)
        // Both ids get the same consultationId, and put with a null value leaves the key out.
        obj.put("appointment_id", res?.data?.consultationId)
        obj.put("from", from)
        obj.put("fromname", fragment.appointmentBy)
        obj.put("toname", fragment.clinicName)
        Log.d("🦀VideoConf Req Patient", obj.toString())

        fragment.socket.emit("request", obj)
    }
}
