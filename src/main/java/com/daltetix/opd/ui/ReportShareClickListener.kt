package com.daltetix.opd.ui

import android.view.View
import com.daltetix.opd.api.model.LabReport
import com.daltetix.opd.api.model.Prescription

/**
 * Click listener that sets [ReportsFragment.searchActive], requests the checked
 * report or prescription and dismisses the share dialog
 */
internal class ReportShareClickListener(
    private val owner: ReportsFragment,
    private val report: LabReport?,
    private val prescription: Prescription?
) : View.OnClickListener {

    /**
     * The lab report toggle picks which id is requested; that argument and its id must be non-null
     * or !! throws.
     */
    override fun onClick(v: View) {
        if (owner.binding.labReport.isChecked) {
            owner.searchActive = true
            owner.viewModel.downloadReport(report?.id!!)
        } else {
            owner.searchActive = true
            owner.viewModel.downloadPrescription(prescription?.id!!)
        }
        owner.shareDialog?.dismiss()
    }

}
