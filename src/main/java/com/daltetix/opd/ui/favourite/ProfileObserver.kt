/*
 * Reacts to the doctor profile LiveData. A loading state shows a progress dialog. A successful
 * profile either opens DirectConsultationActivity or, when checkProfileAvailable returns false,
 * asks the fragment to send a subscribe notification.
 */
package com.daltetix.opd.ui.favourite

import android.content.Intent

import androidx.lifecycle.Observer

import com.daltetix.opd.api.model.DocttorProfile
import com.daltetix.opd.api.model.NotifyMe
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.ui.activity.ui.DirectConsultationActivity
import com.daltetix.opd.util.DialogUtils

internal class ProfileObserver(private val fragment: FavouriteDoctorListFragment) :
    Observer<Resource<DocttorProfile>> {
    override fun onChanged(t: Resource<DocttorProfile>) {
        handleProfileResource(t)
    }

    fun handleProfileResource(profileRes: Resource<DocttorProfile>) {
        if (profileRes.status == ResponseStatus.SUCCESS) {
            DialogUtils.dismissDialog(fragment.requireContext())
            // data must be non-null on success. The doctor's id and first name go to the
            // consultation screen as doc_id and doc_first_name.
            if (fragment.checkProfileAvailable(profileRes.data!!)) {
                val consultationActivity = Intent(
                    fragment.activity,
                    DirectConsultationActivity::class.java
                )
                consultationActivity.putExtra("doc_id", profileRes.data?.user?.id)
                consultationActivity.putExtra("doc_first_name", profileRes.data?.user?.firstName)
                fragment.startActivity(consultationActivity)

            } else {
                // Unavailable doctors get a Subscribe request, and its completion reloads the list
                // through NotifyMeObserver.
                val notification = NotifyMe("Subscribe", profileRes.data?.user?.id)
                fragment.sendNotification(notification, "Subscribe")
            }

        } else if (profileRes.status == ResponseStatus.LOADING) {
            DialogUtils.showLoading(fragment.requireActivity())
        } else {
            DialogUtils.dismissDialog(fragment.requireActivity())
        }
    }
}
