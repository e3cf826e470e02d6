/*
 * Reacts to the states of an e-prescription request for ConsultationListFragment, in the same
 * shape as the content observer. It shows a loading dialog first, then opens the content on
 * success or shows a fixed unavailable message on error, and dismisses the dialog after either.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import android.view.Gravity
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Content
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.util.DialogUtils

internal class EPrescriptionResourceObserver(private val fragment: ConsultationListFragment) :
    Observer<Resource<Content>> {
    override fun onChanged(value: Resource<Content>?) {
        handleEPrescriptionResource(value)
    }

    fun handleEPrescriptionResource(resource: Resource<Content>?) {
        when (resource?.status) {
            ResponseStatus.LOADING -> {
                DialogUtils.showLoading(fragment.requireActivity())
            }

            ResponseStatus.SUCCESS -> {
                // Here a SUCCESS must carry data, because the !! throws on a null payload before
                // the dismiss below is reached.
                DialogUtils.openContent(fragment.activity!!, resource.data!!)
                DialogUtils.dismissDialog(fragment.requireContext())
            }

            ResponseStatus.ERROR -> {
                // The server message only decides whether the dialog appears, and its text is
                // never shown; a null message skips the dialog but still dismisses.
                resource.message?.let {
                    DialogUtils.showMessageDialog(
                        fragment.getString(R.string.error_eprescription_unavailable),
                        Gravity.START,
                        fragment.getString(R.string.message_eprescription_unavailable),
                        fragment.getString(R.string.ok),
                        fragment.requireActivity()
                    )
                }
                DialogUtils.dismissDialog(fragment.requireContext())
            }
            else -> {}
        }
    }

}
