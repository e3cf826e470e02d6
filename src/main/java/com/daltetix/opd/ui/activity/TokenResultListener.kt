/*
 * Handles the end of a Firebase instance-ID request for the splash screen. On failure it logs a
 * warning with the task's exception and returns; on success it logs the token.
 */
package com.daltetix.opd.ui.activity

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult
import com.daltetix.opd.R

class TokenResultListener(private val activity: SplashActivity) : OnCompleteListener<InstanceIdResult> {

    override fun onComplete(task: Task<InstanceIdResult>) {
        if (!task.isSuccessful) {
            Log.w(TAG, "getInstanceId failed", task.exception)
            return
        }

        val token = task.result?.token
        // The token is inserted into a formatted string resource before logging, so a null result
        // passes a null token into the format.
        val msg = activity.getString(R.string.msg_token_fmt, token)
        Log.d(TAG, msg)
    }

    companion object {
        private const val TAG = "SplashActivity"
    }
}
