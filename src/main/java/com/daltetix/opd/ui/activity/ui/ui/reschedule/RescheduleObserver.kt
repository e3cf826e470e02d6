/*
 * Reacts to rescheduleStatus changes on the reschedule fragment. On success it shows a green
 * snackbar, disables the next button, dismisses the loading dialog and posts
 * ActivityFinishRunnable to run after 2000 ms. On error it only dismisses the dialog, and LOADING
 * and other states do nothing.
 */
package com.daltetix.opd.ui.activity.ui.ui.reschedule

import android.os.Handler
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.util.DialogUtils

internal class RescheduleObserver(val fragment: RescheduleAppointmentFragment) : Observer<Resource<Boolean>> {
    override fun onChanged(it: Resource<Boolean>) {
        handleRescheduleResult(it)
    }

    fun handleRescheduleResult(resource: Resource<Boolean>) {
        when (resource.status) {
            ResponseStatus.SUCCESS -> {
                val context = fragment.activity
                // Success is acted on only while the fragment is added and has an activity;
                // otherwise nothing runs, including the dialog dismissal.
                if (fragment.isAdded && context != null) {
                    DialogUtils.showSnackbar("Your Appointment has been rescheduled successfully", context, R.color.green)
                    // Disabling the button blocks another submit during the 2-second wait.
                    fragment.binding.nexButton.isEnabled = false
                    // Handler() binds to the calling thread's looper, which is the main thread
                    // here because LiveData delivers onChanged there.
                    Handler().postDelayed(ActivityFinishRunnable(this), 2000)
                    DialogUtils.dismissDialog(fragment.requireContext())
                }
            }
            ResponseStatus.LOADING -> {
            }
            ResponseStatus.ERROR -> {
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the error arrives.
                DialogUtils.dismissDialog(fragment.requireContext())
            }
            else -> {}
        }
    }
}
