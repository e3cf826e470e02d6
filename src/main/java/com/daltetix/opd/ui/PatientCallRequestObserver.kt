package com.daltetix.opd.ui

import android.content.Context
import android.preference.PreferenceManager
import android.util.Log
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.ConsultationRes
import f.a.a.b.k
import f.a.a.c.c_2
import org.json.JSONObject

class PatientCallRequestObserver(private val fragment : UpcomingAppointmentFragment) : k<BaseResponse<ConsultationRes>> {
    override fun onComplete() {
    }

    override fun a(disposable: c_2?) {
    }

    override fun a(t: Throwable?) {
        t?.printStackTrace()
    }

    override fun a(res: BaseResponse<ConsultationRes>?) {

        val obj = JSONObject()

        // socket_id falls back to -1 if it was never stored.
        val from = PreferenceManager.getDefaultSharedPreferences(
                fragment.activity as Context).getInt(
                "socket_id",
                -1
            )
        // This throws if userId is null.
        val to = fragment.userId!!
        obj.put("to", to)
        obj.put("consultation_id", res?.getData()?.getConsultationId())
        // appointment_id carries the consultation id as well.
        obj.put("appointment_id", res?.getData()?.getConsultationId())
        obj.put("from", from)
        // Names run from appointmentBy to clinicName, the mirror of DoctorCallRequestObserver.
        obj.put("fromname", fragment.appointmentBy)
        obj.put("toname", fragment.clinicName)
        Log.d("🦀VideoConf Req Patient", obj.toString())

        fragment.socket.a("request", obj)
    }
}
