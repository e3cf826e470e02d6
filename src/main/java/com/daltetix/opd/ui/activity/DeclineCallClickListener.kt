/*
 * Declines the incoming call through IncomingCallActivity.decline and then closes that screen on
 * every click.
 */
package com.daltetix.opd.ui.activity

import android.view.View

internal class DeclineCallClickListener(private val activity: IncomingCallActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        IncomingCallActivity.decline(activity)
        activity.finish()
    }
}
