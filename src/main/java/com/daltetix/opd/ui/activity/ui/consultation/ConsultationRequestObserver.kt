/*
 * Turns a consultation response into a JSON call request and emits it on the fragment's socket as
 * the "request" event. The sender is this device's stored socket ID and the receiver is the
 * consultation's fromUser, with display names built from both users.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import android.content.Context
import android.preference.PreferenceManager
import android.util.Log
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.Consulatation
import com.daltetix.opd.api.model.ConsultationRes
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONObject

class ConsultationRequestObserver(private val fragment: ConsultationListFragment, private val consultation: Consulatation?) : Observer<BaseResponse<ConsultationRes>> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: BaseResponse<ConsultationRes>) {
        val obj = JSONObject()
        // Defaults to -1 when no socket ID has been stored.
        val socket_id = PreferenceManager
                .getDefaultSharedPreferences(fragment.activity as Context)
                .getInt("socket_id", -1)
        // The !! throws if the consultation or its fromUser ID is null, which stops onNext before
        // anything is emitted.
        obj.put("to", consultation?.fromUser?.id!!)
        obj.put("consultation_id", t?.data?.consultationId)
        obj.put("appointment_id", t?.data?.consultationId)
        obj.put("from", socket_id)
        obj.put("fromname", "${consultation?.toUser?.firstName} ${consultation?.toUser?.last_name}")
        obj.put("toname", "${consultation?.fromUser?.firstName} ${consultation?.fromUser?.last_name}")
        Log.d("🦀VideoConf Req Doctor", obj.toString())

        fragment.socket.emit("request", obj)
    }

    override fun onError(e: Throwable) {
        e?.printStackTrace()
    }

}
