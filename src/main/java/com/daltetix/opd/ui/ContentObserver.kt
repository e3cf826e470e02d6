/*
 * Observes Resource<Content> results for a ReportsFragment. LOADING shows the loading dialog.
 * SUCCESS sends the resource to handleDocumentForView or openDocumentForView, depending on the
 * fragment's patient and search state. Any other status, and a null resource, do nothing.
 */
package com.daltetix.opd.ui

import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.Content
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.util.DialogUtils

class ContentObserver(private val fragment: ReportsFragment): Observer<Resource<Content>> {
    override fun onChanged(resource: Resource<Content>?) {
        handleContentResult(resource)
    }

    private fun handleContentResult(resource: Resource<Content>?) {
        when {
            resource?.status === ResponseStatus.LOADING -> {
                DialogUtils.showLoading(fragment.requireActivity())
            }
            resource?.status === ResponseStatus.SUCCESS -> {
                // A patientId above 0 takes the first branch, and a zero or negative id with
                // searchActive takes the second. If neither holds, the resource is opened.
                // patientId must not be null here, since !! throws.
                if (fragment.patientId!! > 0) {
                    if (resource != null){
                        fragment.handleDocumentForView(resource)
                    }
                }else if (fragment.searchActive){
                    if (resource != null){
                        fragment.handleDocumentForView(resource)
                    }
                }else {
                    fragment.openDocumentForView(resource)
                }
            }
        }
    }
}
