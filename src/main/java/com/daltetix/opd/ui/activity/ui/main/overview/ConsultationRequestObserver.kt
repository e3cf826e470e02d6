/*
 * Turns each consultation API response into a video-call request and sends it over the fragment's
 * socket as a "request" event. The JSON carries the recipient id, the consultation id, this
 * device's socket id and both users' names; errors are only printed.
 */
package com.daltetix.opd.ui.activity.ui.main.overview

import android.content.Context
import android.preference.PreferenceManager
import android.util.Log
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.ConsultationRes
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONObject

internal class ConsultationRequestObserver(internal val fragment: AppointmentDetailFragment) :
    Observer<BaseResponse<ConsultationRes>> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(response: BaseResponse<ConsultationRes>) {
        val `object` = JSONObject()
        val preferences = PreferenceManager.getDefaultSharedPreferences(fragment.activity as Context)
        // Falls back to -1 when no socket id has been stored, and that value is sent as "from".
        val socketId = preferences.getInt("socket_id", -1)
        // The !! throws unless the fragment's appointment and its toUser id are set when the
        // response arrives.
        `object`.put("to", fragment.appointment?.toUser?.id!!)
        `object`.put("consultation_id", response?.data?.consultationId)
        `object`.put("appointment_id", response?.data?.consultationId)
        `object`.put("from", socketId);
        // A null name part appears as the text "null", because string templates print null that
        // way.
        `object`.put(
            "fromname", "${fragment.appointment?.fromUser?.firstName} ${fragment.appointment
                ?.fromUser?.last_name}"
        )
        `object`.put(
            "toname",
            "${fragment.appointment?.toUser?.firstName} ${fragment.appointment?.toUser
                ?.last_name}"
        )
        Log.d("\ud83e\udd80VideoConf Req", `object`.toString())
        fragment.socket.emit("request", `object`)
    }

    override fun onError(e: Throwable) {
        e?.printStackTrace()
    }

    override fun onComplete() {}

}
