/*
 * Handles a refund status result. LOADING shows a progress dialog, and SUCCESS shows a snackbar
 * chosen by the fragment's flags, then runs CloseRunnable two seconds later to call the fragment
 * listener. ERROR shows any message in a red snackbar, and every emission ends by reloading the
 * consultation when an id is set.
 */
package com.daltetix.opd.ui.activity.ui.ui.refund

import android.content.Context
import android.os.Handler
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.util.DialogUtils

internal class RefundStatusObserver(val fragment: RefundStatusFragment) : Observer<Resource<String?>> {
    override fun onChanged(data: Resource<String?>?) {
        handleRefundStatus(data)
    }

    private fun handleRefundStatus(it: Resource<String?>?) {
        if (it?.status == ResponseStatus.LOADING) {
            DialogUtils.showLoading(fragment.requireActivity())
        } else if (it?.status == ResponseStatus.SUCCESS) {
            // refundFlag is checked first, and approveFlag only when refundFlag is false. Both
            // must be non-null here, and RejectRefundClickListener sets approveFlag to true.
            if (fragment.refundFlag!!) DialogUtils.showSnackbar(fragment.getString(R.string.doctor_refund_accept_initiate), fragment.activity as Context, R.color.redColor)
            else if (fragment.approveFlag!!) DialogUtils.showSnackbar(fragment.getString(R.string.doctor_refund_reject_initiate), fragment.activity as Context, R.color.redColor)
            DialogUtils.dismissDialog(fragment.requireContext())
            Handler().postDelayed(CloseRunnable(this), 2000)
        } else if (it?.status == ResponseStatus.ERROR) {
            it?.message?.let { it1 -> DialogUtils.showSnackbar(it1, fragment.activity as Context, R.color.redColor) }
            DialogUtils.dismissDialog(fragment.requireContext())
        }
        fragment.consultationId?.let { fragment.viewModel.loadConsultation(it) }
    }

}
