/*
 * Handles the reset click for ReportsFragment. It clears the search query, switches to the lab
 * report tab, restores the start and end date labels to their prompt strings, and then reloads the
 * lists. reportTypeRef is a shared mutable Int cell, so the branch taken depends on its value at
 * click time, not at construction.
 */
package com.daltetix.opd.ui

import android.view.View
import com.daltetix.opd.R
import com.daltetix.opd.util.Constants
import kotlin.jvm.internal.Ref

class ResetClickListener(private val fragment: ReportsFragment, private val reportTypeRef: Ref.IntRef) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.clearSearchQuery()
        fragment.showLabReportTab()
        fragment.binding.startDate.text = fragment.getString(R.string.select_start_date)
        fragment.binding.endDate.text = fragment.getString(R.string.select_end_date)
        // patientId must be non-null, since !! throws. The patient path needs an id above 0.
        if (reportTypeRef.element == Constants.getDefaultType() && fragment.patientId!! > 0) {
            // checkedChipId is read after showLabReportTab has run, so it reflects whatever that
            // call left checked.
            val checkId = fragment.binding.reportType.checkedChipId
            // With no chip checked, the reset keeps its UI changes but reloads nothing.
            if (checkId == -1) return
            val checkedType = fragment.binding.reportType.checkedChipId
            if (fragment.activeFilters!!.size > 0) {
                if (checkedType == R.id.lab_report) {
                    // Only nameFilter is passed on. The search and owner filters are left to the
                    // callee's defaults, and patientIdText must parse as an Int when present.
                    fragment.loadLabReports(1, fragment.patientIdText?.toInt(), nameFilter = fragment.nameFilter)
                } else if (checkedType == R.id.prescription) {
                    val patientId = fragment.patientIdText?.toInt()
                    if (patientId != null){
                        fragment.reloadPrescriptions(1, patientId, nameFilter = fragment.nameFilter)
                    }
                }
            } else {
                // Without active filters, both lists reload from page 1 for patientId.
                fragment.loadLabReports(1, fragment.patientId)
                fragment.patientId?.let { fragment.reloadPrescriptions(1, it) }
            }
        }else if (reportTypeRef.element == Constants.getZeroType()){
            val checkId = fragment.binding.reportType.checkedChipId
            if (checkId == -1) return
            val checkedType = fragment.binding.reportType.checkedChipId
            if (fragment.activeFilters!!.size > 0) {
                if (checkedType == R.id.lab_report) {
                    fragment.reloadLabReports(
                        1,
                        nameFilter = fragment.nameFilter
                    )
                } else if (checkedType == R.id.prescription) {
                    // patientIdText only gates the call here. Null text skips the reload, but the
                    // parsed id is not passed to reloadPrescriptions.
                    val patientId = fragment.patientIdText?.toInt()
                    patientId?.let {
                        fragment.reloadPrescriptions(
                            1,
                            nameFilter = fragment.nameFilter
                        )
                    }
                }
            } else {
                // With no filters, both lists reload from page 1 with default arguments.
                fragment.reloadLabReports(1)
                fragment.reloadPrescriptions(1)
            }
        }
    }
}
