/*
 * Reacts to each refund request state by showing a loading indicator, a confirmation dialog or an
 * error snackbar on the given ConsultationListFragment. On success it also empties the fragment's
 * consultation list and asks its view model to load consultations again.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import android.content.Context
import android.view.Gravity

import androidx.lifecycle.Observer

import com.daltetix.opd.R
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.util.DialogUtils

/**
 * Reads the fragment's activity and context on every update, and requireActivity and
 * requireContext throw when the fragment is not attached.
 */
class RefundStatusObserver(private val fragment: ConsultationListFragment) : Observer<Resource<String>?> {
    override fun onChanged(it: Resource<String>?) {
        handleRefundStatus(it)
    }

    private fun handleRefundStatus(it: Resource<String>?) {
        // A null resource, or any status other than these three, falls into the empty branch and
        // changes nothing.
        when(it?.status) {
            ResponseStatus.LOADING -> {
                DialogUtils.showLoading(fragment.requireActivity())
            }
            ResponseStatus.SUCCESS -> {
                DialogUtils.showMessageDialog(
                    message = fragment.getString(R.string.message_refund_initiated),
                    gravity = Gravity.START,
                    title = fragment.getString(R.string.doctor_refund_initiate),
                    buttonText = fragment.getString(R.string.ok),
                    context = fragment.activity as Context
                )
                // The fragment is left empty until the results of loadAllConsultations arrive.
                fragment.consultations.clear()
                fragment.userFilterAdapter.refresh()
                fragment.listResponse = null
                fragment.viewModel.loadAllConsultations()
                DialogUtils.dismissDialog(fragment.requireContext())
            }
            ResponseStatus.ERROR -> {
                // The snackbar appears only when the error carries a message, but the dialog is
                // dismissed in either case.
                it.message?.let { message ->
                    DialogUtils.showSnackbar(
                        text = message,
                        context = fragment.activity as Context,
                        i = R.color.redColor
                    )
                }
                DialogUtils.dismissDialog(fragment.requireContext())
            }
            else -> {}
        }
    }
}
