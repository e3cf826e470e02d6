/*
 * Reacts to a refund request's states for ConsultationListFragment. It shows a loading dialog
 * while the request runs and a red snackbar with the message on error. On success it shows a fixed
 * confirmation dialog, then fully reloads the consultation list.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import android.view.Gravity
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.util.DialogUtils

internal class RefundResourceObserver(private val fragment: ConsultationListFragment) :
    Observer<Resource<String>> {
    override fun onChanged(value: Resource<String>?) {
        handleRefundResource(value)
    }

    fun handleRefundResource(resource: Resource<String>?) {
        when (resource?.status) {
            ResponseStatus.LOADING -> {
                DialogUtils.showLoading(fragment.requireActivity())
            }
            ResponseStatus.SUCCESS -> {
                DialogUtils.showMessageDialog(
                    fragment.getString(R.string.message_refund_requested),
                    Gravity.START,
                    fragment.getString(R.string.patient_refund_request),
                    fragment.getString(R.string.ok),
                    fragment.activity!!
                )

                // The list and listResponse are reset and the filter adapter is refreshed before
                // the reload, so the list is rebuilt from loadAllConsultations' defaults;
                // filterParams is not touched here.
                fragment.consultations.clear()
                fragment.userFilterAdapter.refresh()
                fragment.listResponse = null
                fragment.viewModel.loadAllConsultations()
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
