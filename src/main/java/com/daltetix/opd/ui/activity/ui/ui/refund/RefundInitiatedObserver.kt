/*
 * Follows a refund-initiation request. LOADING shows a progress dialog, SUCCESS shows a message
 * dialog built from the refund-initiated strings, and ERROR shows any message in a red snackbar.
 * Both of the last two dismiss the progress dialog, and a null resource matches no branch.
 */
package com.daltetix.opd.ui.activity.ui.ui.refund

import android.content.Context
import android.view.Gravity
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.util.DialogUtils

internal class RefundInitiatedObserver(private val fragment: RefundStatusFragment) : Observer<Resource<String?>> {
    override fun onChanged(data: Resource<String?>?) {
        handleRefundInitiated(data)
    }

    private fun handleRefundInitiated(it: Resource<String?>?) {
        if (it?.status == ResponseStatus.LOADING) {
            DialogUtils.showLoading(fragment.requireActivity())
        } else if (it?.status == ResponseStatus.SUCCESS) {
            DialogUtils.showMessageDialog(fragment.getString(R.string.message_refund_initiated), Gravity.START, fragment.getString(R.string.doctor_refund_initiate), fragment.getString(R.string.ok), fragment.activity as Context)
            DialogUtils.dismissDialog(fragment.requireContext())
        } else if (it?.status == ResponseStatus.ERROR) {
            it?.message?.let { it1 -> DialogUtils.showSnackbar(it1, fragment.activity as Context, R.color.redColor) }
            DialogUtils.dismissDialog(fragment.requireContext())
        }
        // This runs for every emission, LOADING and null included, so the consultation is reloaded
        // each time as long as the fragment has a consultation id.
        fragment.consultationId?.let { fragment.viewModel.loadConsultation(it) }
    }
}
