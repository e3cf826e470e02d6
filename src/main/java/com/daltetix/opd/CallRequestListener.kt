/*
 * Opens CallingActivity for an incoming socket "callrequest", copying to, from and appointment_id
 * into its extras, with the toname field stored as "name".
 */
package com.daltetix.opd

import android.content.Intent
import android.util.Log
import com.daltetix.opd.ui.activity.CallingActivity
import io.socket.emitter.Emitter
import org.json.JSONObject

internal class CallRequestListener(private val app: OyeHelpApp) : Emitter.Listener {

    override fun call(vararg args: Any?) {
        val data = args[0] as JSONObject
        Log.d("🦀callrequest", data.toString())

        val myIntent = Intent(app, CallingActivity::class.java).apply {
            putExtra("to",data.getInt("to"))
            putExtra("from",data.getInt("from"))
            putExtra("appointment_id",data.getString("appointment_id"))
            // Required because the activity is started from the Application context, which has no
            // task of its own.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("name",data.getString("toname"))
        }
        app.startActivity(myIntent)

    }

}
