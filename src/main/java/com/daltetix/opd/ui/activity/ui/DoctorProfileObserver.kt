/*
 * Reacts to each state of a doctor-profile load. A loading state shows a dialog, and any other
 * non-success state dismisses it. Success also dismisses the dialog. If the fragment reports the
 * doctor as visible, it opens a direct consultation. Otherwise it builds a "Subscribe" request and
 * hands it to the fragment to send.
 */
package com.daltetix.opd.ui.activity.ui

import android.content.Intent
import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.DocttorProfile
import com.daltetix.opd.api.model.NotifyMe
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.util.DialogUtils

class DoctorProfileObserver constructor(private val fragment: DoctorListFragment): Observer<Resource<DocttorProfile>> {
    override fun onChanged(result: Resource<DocttorProfile>) {
        handleResult(result)
    }

    private fun handleResult(it: Resource<DocttorProfile>) {
        if (it.status == ResponseStatus.SUCCESS) {
            DialogUtils.dismissDialog(fragment.requireContext())
            // The success state is expected to carry data, and the !! throws if it is null.
            if (fragment.isDoctorVisible(it.data!!)) {
                // The consultation screen reads the doctor's id and first name from the "doc_id"
                // and "doc_first_name" extras.
                val intent = Intent(fragment.activity, DirectConsultationActivity::class.java)
                intent.putExtra("doc_id", it.data?.user?.id)
                intent.putExtra("doc_first_name", it.data?.user?.firstName)
                fragment.startActivity(intent)
            } else {
                //notify me
                val alert = NotifyMe(
                    "Subscribe",
                    it.data?.user?.id
                )
                fragment.sendNotifyMe(alert, "Subscribe")
            }
        } else {
            if (it.status == ResponseStatus.LOADING)
                DialogUtils.showLoading(fragment.requireActivity())
            else
                DialogUtils.dismissDialog(fragment.requireActivity())
        }
    }
}
