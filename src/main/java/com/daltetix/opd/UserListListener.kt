/*
 * Passes a "userlist" payload as a JSON string to ErrorMessageParser.parseUserList, then
 * broadcasts UPDATED_USER_LIST_NOTIFICATION to local receivers.
 */
package com.daltetix.opd

import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.daltetix.opd.util.ErrorMessageParser
import io.socket.emitter.Emitter
import org.json.JSONObject

internal class UserListListener(private val app: OyeHelpApp) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        val data = args[0] as JSONObject
        Log.d("🦀userlist", data.toString())
        ErrorMessageParser<Any>().parseUserList(data.toString(), app)
        // Not reached if the payload is missing or is not a JSONObject, since the cast throws
        // first.
        val printIntent = Intent()
        printIntent.action = "com.daltetix.opd.UPDATED_USER_LIST_NOTIFICATION"
        LocalBroadcastManager.getInstance(app).sendBroadcast(printIntent)
    }
}
