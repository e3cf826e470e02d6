/*
 * Handles the accept button on the incoming-call screen. It calls IncomingCallActivity.accept only
 * when the launching intent has a CALL_TYPE extra equal to INCOMING.
 */
package com.daltetix.opd.ui.activity

import android.view.View

internal class AcceptCallClickListener(private val activity: IncomingCallActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        if(activity.intent.hasExtra("CALL_TYPE")) {
            val type = activity.intent.getStringExtra("CALL_TYPE")
            if(type == "INCOMING") {
                IncomingCallActivity.accept(activity)
                //accept call
            }
        }
    }
}
