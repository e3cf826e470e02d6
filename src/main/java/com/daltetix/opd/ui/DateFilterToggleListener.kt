/*
 * Reacts to the date-filter switch on the reports screen. Turning it off hides the date inputs,
 * drops any chosen dates, resets both date chips to their unselected look and reloads page one of
 * whichever report type is picked. Turning it on only shows the date inputs. All state lives on
 * the ReportsFragment passed in as owner: activeFilters feeds patientIdText, searchQuery and
 * ownerFilter, and these become the id and date arguments of the view model load call.
 */
package com.daltetix.opd.ui

import android.content.res.ColorStateList
import android.view.View
import android.widget.CompoundButton

import androidx.core.content.ContextCompat

import com.daltetix.opd.R

class DateFilterToggleListener(private val owner: ReportsFragment) : CompoundButton.OnCheckedChangeListener {
    /**
     * Only the checked state is read; buttonView is not used.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, ischecked: Boolean) {
        if (!ischecked) {
            owner.binding.dateFilterGroup.visibility = View.GONE
            // A ChipGroup reports -1 when no chip is checked, so with no report type picked the
            // group is only hidden, and nothing is cleared or reloaded.
            if (owner.binding.reportType.checkedChipId != -1) {
                if (owner.binding.reportType.checkedChipId == R.id.lab_report) {
                    // The dates are removed before the lookups below. Those lookups then always
                    // pass null to searchQuery and ownerFilter.
                    owner.activeFilters.remove("start_date")
                    owner.activeFilters.remove("end_date")
                    // The lab report list is emptied through the fragment, while the prescription
                    // branch below clears its own list inline.
                    owner.clearLabReportList()
                    // Both chips go back to their placeholder text and unselected colors:
                    // appointment_steps_line background, black text and trans_white stroke.
                    owner.binding.startDate.text=owner.resources.getString(R.string.select_start_date)
                    owner.binding.startDate.chipBackgroundColor= ColorStateList.valueOf(ContextCompat.getColor(owner.requireActivity(),R.color.appointment_steps_line))
                    owner.binding.startDate.setTextColor(owner.resources.getColor(R.color.black))
                    owner.binding.startDate.chipStrokeColor= ColorStateList.valueOf(ContextCompat.getColor(owner.requireActivity(),R.color.trans_white))
                    owner.binding.endDate.text=owner.resources.getString(R.string.select_end_date)
                    owner.binding.endDate.chipBackgroundColor= ColorStateList.valueOf(ContextCompat.getColor(owner.requireActivity(),R.color.appointment_steps_line))
                    owner.binding.endDate.setTextColor(owner.resources.getColor(R.color.black))
                    owner.binding.endDate.chipStrokeColor= ColorStateList.valueOf(ContextCompat.getColor(owner.requireActivity(),R.color.trans_white))
                    // With no patient_id filter, patientIdText falls back to patientId turned into
                    // a string. It is parsed with toInt in the reload, which throws
                    // NumberFormatException if the text is not a whole number.
                    if(owner.activeFilters != null)
                        if(owner.activeFilters!!["patient_id"] != null)
                            owner.patientIdText = owner.activeFilters!!["patient_id"]
                        else owner.patientIdText = "${owner.patientId}"
                    else owner.patientIdText = "${owner.patientId}"
                    if(owner.activeFilters != null)
                        if(owner.activeFilters!!["start_date"] != null)
                            owner.searchQuery = owner.activeFilters!!["start_date"]
                        else owner.searchQuery = null
                    else owner.searchQuery = null
                    if(owner.activeFilters != null)
                        if(owner.activeFilters!!["end_date"] != null)
                            owner.ownerFilter = owner.activeFilters!!["end_date"]
                        else owner.ownerFilter = null
                    else owner.ownerFilter = null
                    // Paging restarts at 1 because the old results were dropped, and nameFilter is
                    // passed unchanged so a name search stays in effect after the dates are
                    // cleared.
                    owner.viewModel.loadPatientReports(page = 1, id = owner.patientIdText?.toInt(), startDate = owner.searchQuery, endDate = owner.ownerFilter, query = owner.nameFilter)
                }
                else if (owner.binding.reportType.checkedChipId == R.id.prescription) {
                    // The steps match the lab report branch, except that the list is cleared in
                    // place, the adapter is told to redraw and labReportResponse is set to null.
                    owner.activeFilters.remove("start_date")
                    owner.activeFilters.remove("end_date")
                    owner.prescriptions.clear()
                    owner.prescriptionAdapter?.notifyDataSetChanged()
                    owner.labReportResponse=null
                    owner.binding.startDate.text=owner.resources.getString(R.string.select_start_date)
                    owner.binding.startDate.chipBackgroundColor= ColorStateList.valueOf(ContextCompat.getColor(owner.requireActivity(),R.color.appointment_steps_line))
                    owner.binding.startDate.setTextColor(owner.resources.getColor(R.color.black))
                    owner.binding.startDate.chipStrokeColor= ColorStateList.valueOf(ContextCompat.getColor(owner.requireActivity(),R.color.trans_white))
                    owner.binding.endDate.text=owner.resources.getString(R.string.select_end_date)
                    owner.binding.endDate.chipBackgroundColor= ColorStateList.valueOf(ContextCompat.getColor(owner.requireActivity(),R.color.appointment_steps_line))
                    owner.binding.endDate.setTextColor(owner.resources.getColor(R.color.black))
                    owner.binding.endDate.chipStrokeColor= ColorStateList.valueOf(ContextCompat.getColor(owner.requireActivity(),R.color.trans_white))
                    if(owner.activeFilters != null)
                        if(owner.activeFilters!!["patient_id"] != null)
                            owner.patientIdText = owner.activeFilters!!["patient_id"]
                        else owner.patientIdText = "${owner.patientId}"
                    else owner.patientIdText = "${owner.patientId}"
                    if(owner.activeFilters != null)
                        if(owner.activeFilters!!["start_date"] != null)
                            owner.searchQuery = owner.activeFilters!!["start_date"]
                        else owner.searchQuery = null
                    else owner.searchQuery = null
                    if(owner.activeFilters != null)
                        if(owner.activeFilters!!["end_date"] != null)
                            owner.ownerFilter = owner.activeFilters!!["end_date"]
                        else owner.ownerFilter = null
                    else owner.ownerFilter = null
                    // Like the lab report reload, this one passes nameFilter as query.
                    owner.viewModel.loadPrescriptions(page = 1, id = owner.patientIdText?.toInt(), startDate = owner.searchQuery, endDate = owner.ownerFilter, query = owner.nameFilter)
                }
            }
        } else {
            // Turning the switch on only reveals the date chips; no filter is changed and nothing
            // is reloaded here.
            owner.binding.dateFilterGroup.visibility = View.VISIBLE
        }
    }
}
