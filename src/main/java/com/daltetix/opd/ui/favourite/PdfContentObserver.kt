/*
 * Shows a loading dialog while an information center PDF is fetched and opens it once it arrives.
 * LOADING shows the dialog and every other status dismisses it. On SUCCESS the content is opened
 * first, but only when both fileUrl and encodedContent are present. It is opened as a new
 * InformationCenterPDFContent built from the encoded content and the fragment's fileName, which
 * openSlider sets before the request.
 */
package com.daltetix.opd.ui.favourite

import android.content.Context
import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.InformationCenterPDFContent
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.util.DialogUtils

class PdfContentObserver(private val fragment: InformationCenterFragment) :
    Observer<Resource<InformationCenterPDFContent?>> {
    override fun onChanged(resource: Resource<InformationCenterPDFContent?>) {
        handlePdfResource(resource = resource)
    }


    fun handlePdfResource(resource: Resource<InformationCenterPDFContent?>) {
        if (resource.status == ResponseStatus.DATA_EMPTY) {
            DialogUtils.dismissDialog(fragment.requireContext())
        } else if (resource.status == ResponseStatus.SUCCESS) {
            // fileUrl is only checked here and is not passed on. If either value is missing, the
            // dialog is dismissed and nothing opens.
            if (resource.data?.fileUrl != null && resource.data?.encodedContent != null) {
                DialogUtils.openPdfContent(
                    context = fragment.activity as Context, content = InformationCenterPDFContent(
                        encodedContent = resource.data?.encodedContent!!,
                        filename = fragment.fileName
                    )
                )

            }
            DialogUtils.dismissDialog(fragment.requireContext())
        } else if (resource.status == ResponseStatus.LOADING) {
            // requireActivity and requireContext throw IllegalStateException if the fragment is
            // detached when an emission arrives.
            DialogUtils.showLoading(fragment.requireActivity())
        } else if (resource.status == ResponseStatus.ERROR) {
            DialogUtils.dismissDialog(fragment.requireContext())
        }
    }
}
