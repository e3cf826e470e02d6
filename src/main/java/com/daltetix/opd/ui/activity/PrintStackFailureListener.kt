/*
 * Task failure listener that only prints the exception's stack trace.
 */
package com.daltetix.opd.ui.activity

import com.google.android.gms.tasks.OnFailureListener

object PrintStackFailureListener : OnFailureListener {
    override fun onFailure(ex: Exception) {
        ex.printStackTrace()
    }
}
