/*
 * After a report submit succeeds, this shows a green snackbar whose text includes the fragment's
 * actionReport, then refreshes the report lists. The role type from default shared preferences
 * selects either the patient-scoped path, which also needs a patientId above 0, or the path
 * matching Constants.getZeroType(). Any other value reloads nothing. In both paths, active filters
 * narrow the reload to the tab of the checked chip, passing search, owner and name filters.
 * Without filters, both lab reports and prescriptions reload from page 1.
 */
package com.daltetix.opd.ui

import android.content.Context
import android.preference.PreferenceManager
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.DialogUtils

class ReportSubmitObserver(private val fragment: ReportsFragment): Observer<Resource<Boolean>> {
    override fun onChanged(resource: Resource<Boolean>) {
        handleReportResult(resource)
    }

    private fun handleReportResult(resource: Resource<Boolean>) {
        if (resource.status === ResponseStatus.SUCCESS) {
            DialogUtils.showSnackbar(
                "Your report has been ${fragment.actionReport} successfully",
                fragment.activity as Context,
                R.color.green
            )
            // If the key is absent, the role type defaults to 0.
            val roleType = PreferenceManager.getDefaultSharedPreferences(fragment.context)
                .getInt(Constants.getRoleTypeKey(), 0)
            // patientId must be non-null here, since !! throws.
            if (roleType == Constants.getDefaultType() && fragment.patientId!! > 0) {
                val checkId = fragment.binding.reportType.checkedChipId
                // An unchecked chip group reports -1, and the method then stops without reloading
                // either list.
                if (checkId == -1) return
                val checkedType = fragment.binding.reportType.checkedChipId
                // activeFilters must not be null. A non-empty list means only the tab under the
                // checked chip is reloaded.
                if (fragment.activeFilters!!.size > 0) {
                    if (checkedType == R.id.lab_report) {
                        // The lab reload takes patientIdText as an Int, so that text must be
                        // numeric when present. All three filters are passed on.
                        fragment.loadLabReports(
                            1,
                            fragment.patientIdText?.toInt(),
                            fragment.searchQuery,
                            fragment.ownerFilter,
                            fragment.nameFilter
                        )
                    } else if (checkedType == R.id.prescription) {
                        val patientId = fragment.patientIdText?.toInt()
                        // A null patientIdText skips the prescription reload entirely. Non-numeric
                        // text still makes toInt throw.
                        if (patientId != null){
                            fragment.reloadPrescriptions(
                                1,
                                patientId,
                                fragment.searchQuery,
                                fragment.ownerFilter,
                                fragment.nameFilter
                            )
                        }
                    }
                } else {
                    // With no filters, both lists reload from page 1 for the current patientId.
                    // The prescription reload runs only if patientId is non-null.
                    fragment.loadLabReports(
                        1,
                        fragment.patientId
                    )
                    fragment.patientId?.let { fragment.reloadPrescriptions(1, it) }
                }
            }else if (roleType == Constants.getZeroType()){
                val checkId = fragment.binding.reportType.checkedChipId
                if (checkId == -1) return
                val checkedType = fragment.binding.reportType.checkedChipId
                // This path never passes a patient id, only page 1 and the three filters.
                if (fragment.activeFilters!!.size > 0) {
                    if (checkedType == R.id.lab_report) {
                        fragment.reloadLabReports(
                            1,
                            searchQuery = fragment.searchQuery,
                            ownerFilter = fragment.ownerFilter,
                            nameFilter = fragment.nameFilter
                        )
                    } else if (checkedType == R.id.prescription) {
                        fragment.reloadPrescriptions(
                            1,
                            searchQuery = fragment.searchQuery,
                            ownerFilter = fragment.ownerFilter,
                            nameFilter = fragment.nameFilter
                        )
                    }
                } else {
                    // Without filters, both lists reload from page 1 with default arguments.
                    fragment.reloadLabReports(1)
                    fragment.reloadPrescriptions(1)
                }
            }
        }
    }
}
