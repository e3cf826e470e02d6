/*
 * Turns the Resource result of a family-member update, delivered through LiveData, into feedback
 * on AddFamilyMemberFragment. When data is present, it shows a green success snackbar and, one
 * second later, ProfileUpdateFinishRunnable closes the activity. Otherwise the Resource's message,
 * if any, is shown in red.
 */
package com.daltetix.opd.ui.activity.ui

import android.os.Handler
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.util.DialogUtils

class FamilyMemberUpdateObserver(val fragment: AddFamilyMemberFragment) : Observer<Resource<String?>> {
    override fun onChanged(resource: Resource<String?>?) {
        // The Resource itself must be non-null, because a null value throws here.
        handleResult(resource!!)
    }

    private fun handleResult(resource: Resource<String?>) {
        val result = resource.data
        if (result != null) {
            val content = fragment.requireActivity().getString(R.string.profile_update_without_email_password_message)
            val activity = fragment.activity ?: throw TypeCastException("null cannot be cast to non-null type android.content.Context")
            DialogUtils.showSnackbar(content, activity, R.color.green)

            // Handler() binds to the calling thread's looper, which for a LiveData observer is the
            // main thread, so the finish runs there after 1000 ms.
            Handler().postDelayed(ProfileUpdateFinishRunnable(this), 1000)
        }
        else {
            val message = resource.message
            if (message != null) {
                val activity = fragment.activity ?: throw TypeCastException("null cannot be cast to non-null type android.content.Context")
                DialogUtils.showSnackbar(message, activity, R.color.red)
            }
        }
    }
}
