/*
 * Handles a socket "call" event. When the stored role type equals zeroType, it sends the call back
 * with to and from swapped. In every case it then opens the conference screen for the appointment.
 */
package com.daltetix.opd

import android.preference.PreferenceManager
import android.util.Log
import com.daltetix.opd.util.Constants
import io.socket.emitter.Emitter
import org.json.JSONObject

internal class CallListener(private val app: OyeHelpApp) : Emitter.Listener {

    override fun call(vararg args: Any?) {


        val manager = PreferenceManager.getDefaultSharedPreferences(app)
        // Defaults to 0 when no role type was ever stored.
        val roleType = manager.getInt(Constants.Keys.roleTypeKey, 0)
        val data = args[0] as JSONObject
        Log.d("🦀call", data.toString())

        if (roleType == Constants.Keys.zeroType) {
            // Send the call back with "to" and "from" swapped
            val `object` = JSONObject()
            `object`.put("to", data.getInt("from"))
            `object`.put("appointment_id", data.getString("appointment_id"))
            `object`.put("from", data.getInt("to"))

            app.socket.emit("call", `object`)
        }

        // The payload's from goes in as the second argument, which startConferenceScreen stores as
        // the "to" extra. The payload's to, read as a string and parsed, becomes the "from" extra;
        // a non-numeric to throws NumberFormatException.
        OyeHelpApp.launchConferenceScreen(app, data.getString("appointment_id").toString(), data.getInt("from"),data.getString("to").toInt())


    }

}
