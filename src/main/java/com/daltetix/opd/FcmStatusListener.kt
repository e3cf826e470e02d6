/*
 * Hands an "fcmstatus" payload to ErrorMessageParser.parseFcmStatus as a JSON string. It then
 * broadcasts UPDATED_USER_LIST_NOTIFICATION, the same action UserListListener sends.
 */
package com.daltetix.opd

import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.daltetix.opd.util.ErrorMessageParser
import io.socket.emitter.Emitter
import org.json.JSONObject

internal class FcmStatusListener(private val app: OyeHelpApp) : Emitter.Listener {

    override fun call(vararg args: Any?) {
        val data = args[0] as JSONObject
        Log.d("🦀fcmstatus", data.toString())
        ErrorMessageParser<Any>().parseFcmStatus(data.toString(), app)
        // Sent only after the parse call returns; a failed cast of the payload stops both steps.
        val printIntent = Intent()
        printIntent.action = "com.daltetix.opd.UPDATED_USER_LIST_NOTIFICATION"
        LocalBroadcastManager.getInstance(app).sendBroadcast(printIntent)
    }


}
