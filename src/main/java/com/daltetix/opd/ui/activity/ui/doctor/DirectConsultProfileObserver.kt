/*
 * Handles a doctor-profile load started by a DirectConsultClickListener, using that listener's
 * fragment for every dialog and navigation. LOADING shows the loading dialog, and every other
 * status dismisses it. On SUCCESS, an online doctor opens DirectConsultationActivity; any other
 * availability sends a Subscribe NotifyMe request through the fragment.
 */
package com.daltetix.opd.ui.activity.ui.doctor

import android.content.Intent
import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.DocttorProfile
import com.daltetix.opd.api.model.NotifyMe
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.ui.activity.ui.DirectConsultationActivity
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.DialogUtils

internal class DirectConsultProfileObserver(private val owner: DirectConsultClickListener) : Observer<Resource<DocttorProfile>> {
    /**
     * Only forwards, so calling handleProfile directly has the same effect.
     */
    override fun onChanged(data: Resource<DocttorProfile>) {
        handleProfile(data)
    }

    fun handleProfile(resource: Resource<DocttorProfile>) {
        when (resource.status) {
            ResponseStatus.SUCCESS -> {
                DialogUtils.dismissDialog(owner.fragment.requireContext())
                // Null data or a null user makes availability null, which takes the notify branch
                // unless getOnlineStatus() is also null.
                if (resource.data?.user?.availability == Constants.getOnlineStatus()) {
                    owner.fragment.startActivity(
                        Intent(owner.fragment.activity, DirectConsultationActivity::class.java).apply {
                            putExtra("doc_id", resource.data?.user?.id)
                            putExtra("doc_first_name", resource.data?.user?.firstName)
                        }
                    )
                } else {
                    // The id is passed as it is, so missing profile data sends a null id.
                    val jsonObject = NotifyMe("Subscribe", resource.data?.user?.id)
                    owner.fragment.sendNotifyMe(jsonObject)
                }
            }
            ResponseStatus.LOADING -> {
                DialogUtils.showLoading(owner.fragment.requireActivity())
            }
            else -> {
                DialogUtils.dismissDialog(owner.fragment.requireActivity())
            }
        }
    }
}
