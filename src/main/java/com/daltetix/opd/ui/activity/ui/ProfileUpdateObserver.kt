/*
 * Reacts to the profile update result: data shows a green snackbar and finishes the activity one
 * second later, a message alone shows a red snackbar, and neither does nothing.
 */
package com.daltetix.opd.ui.activity.ui

import android.content.Context
import android.os.Handler
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.util.DialogUtils

/**
 * fragment is public because FinishActivityRunnable reads it.
 */
class ProfileUpdateObserver(val fragment: ExistingFamilyMemberFragment) :Observer<Resource<String>>{
    override fun onChanged(resource: Resource<String>?) {
        if (resource?.data!= null) {
            fragment.requireActivity().getString(R.string.profile_update_without_email_password_message).let {
                DialogUtils.showSnackbar(
                    it, fragment.activity as Context, R.color.green
                )
            }
            // The no-argument Handler posts to the calling thread's looper, which is the main
            // thread where LiveData delivers onChanged.
            Handler().postDelayed(FinishActivityRunnable(this@ProfileUpdateObserver), 1000)
        } else if (resource?.message!= null) {

            DialogUtils.showSnackbar(
                resource.message, fragment.activity as Context, R.color.red
            )
        }
    }

}
