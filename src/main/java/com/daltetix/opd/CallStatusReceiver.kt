/*
 * Shows a toast for CALL_BUSY and a red snackbar for CALL_FAILED on the activity that registered
 * it; any other action, or a null intent, does nothing.
 */
package com.daltetix.opd

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.daltetix.opd.util.DialogUtils

class CallStatusReceiver(private val activity: BaseActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {

        // LocalBroadcastManager delivers on the main thread, so the UI calls below may run here.
        if (intent?.action == "com.esuvidha.broadcast.CALL_BUSY") {
            Toast.makeText(activity, "User is on another call, please try again later..", Toast.LENGTH_LONG).show()
        } else if (intent?.action == "com.esuvidha.broadcast.CALL_FAILED") {
            DialogUtils.showSnackbar("Call failed, please try again later..", activity, R.color.red)
        }

    }
}
