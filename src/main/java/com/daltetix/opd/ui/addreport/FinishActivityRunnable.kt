/*
 * Ends the hosting activity with RESULT_OK and an empty Intent, reached through the observer's
 * fragment, which must still be attached.
 */
package com.daltetix.opd.ui.addreport

import android.app.Activity
import android.content.Intent

internal class FinishActivityRunnable(private val uploadObserver: UploadObserver) : Runnable {
    override fun run() {
        val intent = Intent()
        uploadObserver.fragment.requireActivity().setResult(Activity.RESULT_OK, intent)
        uploadObserver.fragment.requireActivity().finish()
    }
}
