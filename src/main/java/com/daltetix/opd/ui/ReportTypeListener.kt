/*
 * Reacts to the report-type chip group switching between lab reports and prescriptions. For each
 * type it first shows that tab, then branches on the user type held in userTypeRef. Each user-type
 * branch logs the screen as patient or doctor, drops the other tab's cached response and resets
 * the search view. It also sets both date chips back to their placeholder text, which keeps
 * DateSetListener from reloading until both dates are picked again. It then loads page 1 with no
 * date or name filters. Any other user type value only switches the tab.
 */
package com.daltetix.opd.ui

import com.google.android.material.chip.ChipGroup
import com.daltetix.opd.R
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.DialogUtils
import kotlin.jvm.internal.Ref

class ReportTypeListener(private val fragment: ReportsFragment, private val userTypeRef: Ref.IntRef) : ChipGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: ChipGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.lab_report -> {
                fragment.showLabReportTab()
                // userTypeRef.element is read on each event, so a value the owner changes after
                // construction is seen here.
                when (userTypeRef.element) {
                    Constants.zeroType -> {
                        DialogUtils.trackScreen(fragment.requireActivity(), fragment.getString(R.string.patient) + " " + fragment.getString(R.string.view_report))
                        fragment.prescriptionResponse = null
                        fragment.binding.startDate.text = fragment.getString(R.string.select_start_date)
                        fragment.binding.endDate.text = fragment.getString(R.string.select_end_date)
                        fragment.resetSearchView()
                        fragment.updateTitleForView(userTypeRef.element)
                        // For zeroType, lab reports reload with a null patient id.
                        fragment.reloadLabReports(1,null, null, null, null)
                    }
                    Constants.defaultType -> {
                        DialogUtils.trackScreen(fragment.requireActivity(),fragment.getString(R.string.doctor) + " " + fragment.getString(R.string.view_report))
                        fragment.prescriptionResponse = null
                        fragment.binding.startDate.text = fragment.getString(R.string.select_start_date)
                        fragment.binding.endDate.text = fragment.getString(R.string.select_end_date)
                        fragment.resetSearchView()
                        fragment.updateTitleForView(userTypeRef.element)
                        // For defaultType, the fragment's patientId is passed, through
                        // loadLabReports rather than reloadLabReports.
                        fragment.loadLabReports(1,fragment.patientId, null, null, null)
                    }
                }

            }
            R.id.prescription -> {
                fragment.showPrescriptionTab()
                when (userTypeRef.element) {
                    Constants.zeroType -> {
                        // The options menu is turned on only in the zeroType prescription path.
                        fragment.setHasOptionsMenu(true)
                        DialogUtils.trackScreen(fragment.requireActivity(),fragment.getString(R.string.patient) + " " + fragment.getString(R.string.view_prescription))
                        fragment.labReportResponse = null
                        fragment.binding.startDate.text = fragment.getString(R.string.select_start_date)
                        fragment.binding.endDate.text = fragment.getString(R.string.select_end_date)
                        fragment.setupTabForView(userTypeRef.element)
                        fragment.resetSearchView()
                        fragment.reloadPrescriptions(1,null, null, null, null)
                    }
                    Constants.defaultType -> {
                        DialogUtils.trackScreen(fragment.requireActivity(),fragment.getString(R.string.doctor) + " " + fragment.getString(R.string.view_prescription))
                        fragment.resetSearchView()
                        fragment.labReportResponse = null
                        fragment.binding.startDate.text = fragment.getString(R.string.select_start_date)
                        fragment.binding.endDate.text = fragment.getString(R.string.select_end_date)
                        fragment.setupTabForView(userTypeRef.element)
                        // If patientId is null, no prescription request is made.
                        fragment.patientId?.let { fragment.reloadPrescriptions(1,it, null, null, null) }
                    }
                }

            }
        }
    }
}
