/*
 * Reacts to consultation loads: an error shows its message in a red snackbar, and a success that
 * carries data hands the consultation to the fragment to bind. LOADING and successes without data
 * change nothing on screen.
 */
package com.daltetix.opd.ui.activity.ui.ui.refund

import android.content.Context
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Consulatation
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.util.DialogUtils

internal class ConsultationObserver(private val fragment: RefundStatusFragment) : Observer<Resource<Consulatation>> {
    override fun onChanged(data: Resource<Consulatation>?) {
        // A null emission fails here, so the source must always emit a resource.
        handleConsultationResult(data!!)
    }

    private fun handleConsultationResult(it: Resource<Consulatation>) {
        if (it.status == ResponseStatus.ERROR) {
            DialogUtils.showSnackbar(it.message!!, fragment.activity as Context, R.color.redColor)
        } else if (it.status == ResponseStatus.SUCCESS) {
            it.data?.let { consultation ->
                fragment.bindConsultationDetails(consultation) }
        }
    }
}
