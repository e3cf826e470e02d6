/*
 * When the reports search view is closed with a query still in it, resets the search on the
 * reports fragment and reloads page 1 of the list picked by the report type chip. The role read
 * from default shared preferences picks the request. The default role loads for a patient id, the
 * zero role loads without one, and other roles clear the list without reloading. Returning false
 * leaves the SearchView to run its own close handling.
 */
package com.daltetix.opd.ui

import android.preference.PreferenceManager
import androidx.appcompat.widget.SearchView
import com.daltetix.opd.R
import com.daltetix.opd.util.Constants

class SearchCloseListener(private val fragment: ReportsFragment) : SearchView.OnCloseListener {
    override fun onClose(): Boolean {
        // A blank query leaves the lists and filters as they are.
        if (fragment.binding.searchView.query.toString().isNotBlank()) {
            val sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(fragment.context)
            // A missing role reads as 0.
            val role =
                sharedPreferences.getInt(Constants.roleTypeKey, 0)
            // A value of -1 means no chip is checked, which skips both branches.
            if (fragment.binding.reportType.checkedChipId != -1) {
                when (fragment.binding.reportType.checkedChipId) {
                    R.id.lab_report -> {
                        fragment.clearLabReportList()
                        fragment.activeFilters!!.remove("multiple_fields")
                        fragment.nameFilter = null
                        if (role == Constants.defaultType) {
                            // A patient_id filter wins over the fragment's own patientId, and the
                            // chosen text must parse as an Int for the request below.
                            if (fragment.activeFilters != null && fragment.activeFilters?.get("patient_id") != null) {
                                fragment.patientIdText =
                                    fragment.activeFilters?.get("patient_id")
                            } else {
                                fragment.patientIdText = fragment.patientId.toString()
                            }
                            fragment.viewModel.loadDoctorReports(
                                1,
                                fragment.patientIdText?.toInt(),
                                fragment.searchQuery,
                                fragment.ownerFilter
                            )
                        } else if (role == Constants.zeroType) {
                            // Patient-role lab reports come from a separate call that takes no
                            // patient id.
                            fragment.viewModel.loadPatientReports(
                                1, null, fragment.searchQuery, fragment.ownerFilter
                            )
                        }
                    }
                    R.id.prescription -> {
                        fragment.clearPrescriptionList()
                        fragment.activeFilters!!.remove("multiple_fields")
                        fragment.nameFilter = null
                        if (role == Constants.defaultType) {
                            if (fragment.activeFilters != null && fragment.activeFilters?.get("patient_id") != null) {
                                fragment.patientIdText =
                                    fragment.activeFilters?.get("patient_id")
                            } else {
                                fragment.patientIdText = fragment.patientId.toString()
                            }
                            fragment.viewModel.loadPrescriptions(
                                1,
                                fragment.patientIdText?.toInt(),
                                fragment.searchQuery,
                                fragment.ownerFilter
                            )
                        } else if (role == Constants.zeroType) {
                            // Unlike lab reports, prescriptions use the same call for both roles,
                            // here with a null patient id.
                            fragment.viewModel.loadPrescriptions(
                                1, null, fragment.searchQuery, fragment.ownerFilter
                            )
                        }
                    }
                }
            }
        }
        return false
    }
}
