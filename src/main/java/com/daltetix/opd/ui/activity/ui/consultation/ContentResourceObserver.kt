/*
 * Reacts to each state of a content request on behalf of ConsultationListFragment. It shows a
 * loading dialog while the request runs. On success it opens the content, on error it shows the
 * message as a red snackbar, and in both finished cases it dismisses the dialog.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Content
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.util.DialogUtils

internal class ContentResourceObserver(private val fragment: ConsultationListFragment) :
    Observer<Resource<Content>> {
    override fun onChanged(it: Resource<Content>?) {
        handleContentResource(it)
    }

    fun handleContentResource(resource: Resource<Content>?) {
        // A null resource makes the status null, so it falls to the else branch and changes
        // nothing on screen.
        when (resource?.status) {
            ResponseStatus.LOADING -> {
                DialogUtils.showLoading(fragment.requireActivity())
            }

            ResponseStatus.SUCCESS -> {
                // SUCCESS normally carries data. A null payload opens nothing, and the loading
                // dialog is still dismissed.
                resource.data?.let { DialogUtils.openContent(fragment.activity!!, it) }
                DialogUtils.dismissDialog(fragment.requireContext())
            }
            ResponseStatus.ERROR -> {
                resource.message?.let {
                    DialogUtils.showSnackbar(it, fragment.activity!!, R.color.redColor)
                }
                DialogUtils.dismissDialog(fragment.requireContext())
            }
            else -> {}
        }
    }
}
