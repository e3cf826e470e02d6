/*
 * On a consultation response, builds a JSON "request" message and emits it on the fragment's
 * socket, addressed to the appointment's fromUser. The sender id is the "socket_id" int from
 * default shared preferences, or -1 when it was never stored. Nothing is sent if the fragment has
 * no activity.
 */
package com.daltetix.opd.ui.activity.ui.ui.myappointments

import android.content.Context
import android.preference.PreferenceManager
import android.util.Log
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.ConsultationRes
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONObject

class DoctorConsultationRequestObserver(private val fragment: MyAppointmentsFragment) : Observer<BaseResponse<ConsultationRes>> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(response: BaseResponse<ConsultationRes>) {
        // Send video request to the user
        val obj = JSONObject()
        // Returning here skips the emit entirely when the fragment is detached.
        val activityRef: Context = fragment.activity ?: return
        val fromSocketId = PreferenceManager.getDefaultSharedPreferences(activityRef).getInt("socket_id", -1)

        // Doctors socket id
        val toSocketId = fragment.appointmentItem?.fromUser?.id!!
        // appointment_id and consultation_id both take consultationId, so the two keys carry the
        // same value.
        val appointmentId = response?.data?.consultationId
        val consultationId = response?.data?.consultationId
        obj.put("to", toSocketId)
        obj.put("consultation_id",consultationId)
        obj.put("appointment_id", appointmentId)
        obj.put("from", fromSocketId)
        // fromname is built from toUser and toname from fromUser; a missing name part is
        // interpolated as the text null, e.g. "null null".
        obj.put("fromname", "${fragment.appointmentItem?.toUser?.firstName} ${fragment.appointmentItem?.toUser?.last_name}")
        obj.put("toname", "${fragment.appointmentItem?.fromUser?.firstName} ${fragment.appointmentItem?.fromUser?.last_name}")
        Log.d("🦀VideoConf Req Doctor", obj.toString())
        fragment.socket.emit("request", obj)
    }

    override fun onError(e: Throwable) {
        e?.printStackTrace()
    }

    override fun onComplete() {
    }
}
