/*
 * Receives the result of marking an appointment completed; owner.owner is the fragment that
 * supplies the context and the listener. On success it shows a green snackbar and closes the
 * loading dialog. 2000 ms later it runs DelayedCompletionRunnable, which calls the fragment's
 * listener.
 */
package com.daltetix.opd.ui.activity.ui.main.overview

import android.content.Context
import android.os.Handler
import com.daltetix.opd.R
import com.daltetix.opd.util.DialogUtils
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

internal class CompletionCallback(internal val owner: AppointmentActionListener) :
    CompletableObserver {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
        DialogUtils.showSnackbar(
            "Your Appointment has been marked Completed successfully",
            owner.owner.activity as Context,
            R.color.green
        )
        DialogUtils.dismissDialog(owner.owner.requireContext())
        // The no-argument Handler uses the calling thread's Looper, so onComplete must be
        // delivered on a thread that has one, such as the main thread.
        val handler = Handler();
        handler.postDelayed(DelayedCompletionRunnable(this), 2000);
    }

    /**
     * On failure a message is shown and the loading dialog is closed; no listener call.
     */
    override fun onError(e: Throwable) {
        DialogUtils.showSnackbar(
            "Your Appointment could not be marked Completed. Please try again",
            owner.owner.activity as Context,
            R.color.red
        )
        DialogUtils.dismissDialog(owner.owner.requireContext())
    }

}
