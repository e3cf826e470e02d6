/*
 * Shows the status filter group when its toggle is checked and hides it otherwise, keeping the
 * date, search and sub-filter panels hidden in both cases. Checking changes no filter and makes no
 * request in this method. Unchecking removes the "consultation_tool" key from the shared
 * filterParams map and clears the selection in the status group. It then empties the list and
 * reloads page 1 from the map entries that remain.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import android.view.View
import android.widget.CompoundButton
import com.daltetix.opd.util.Constants
import kotlin.jvm.internal.Ref

/**
 * The role is kept in a Ref.IntRef, so each event reads its current element rather than a copy
 * taken at construction.
 */
internal class StatusFilterListener(private val fragment: ConsultationListFragment,
                                    private val role: Ref.IntRef) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.binding.dateFilterGroup.setVisibility(View.GONE) //Date Filter
        fragment.binding.searchView.setVisibility(View.GONE)
        fragment.binding.subFilterList.setVisibility(View.GONE)
        fragment.binding.statusFilterGroup.setVisibility(if (isChecked) View.VISIBLE else View.GONE) //status Filter
        if (!isChecked) {
            if (role.element == Constants.Keys.defaultType) {
                // This is the same key the physical and video tool listeners set, so leaving the
                // status filter also drops any tool filter still stored.
                fragment.filterParams!!.remove("consultation_tool")
            } else {
                fragment.filterParams!!.remove("consultation_tool")
            }
            // clearCheck unselects the group's buttons, so reopening the group starts with none
            // chosen.
            fragment.binding.statusFilterGroup.clearCheck()
            // The list, adapter and listResponse are reset so page 1 fills an empty list; the !!
            // throws if filterParams, consultations or adapter is null.
            fragment.consultations!!.clear()
            fragment.adapter!!.notifyDataSetChanged()
            fragment.listResponse = null
            // Each key is copied into its fragment field as a string, or null when the key is
            // absent.
            fragment.filterPatientName = if (fragment.filterParams != null && fragment.filterParams!!["id"] != null) fragment.filterParams!!["id"].toString() else null
            fragment.filterDoctorName = if (fragment.filterParams != null && fragment.filterParams!!["doctor_name"] != null) fragment.filterParams!!["doctor_name"].toString() else null
            fragment.filterConsultationId = if (fragment.filterParams != null && fragment.filterParams!!["patient_name"] != null) fragment.filterParams!!["patient_name"].toString() else null
            fragment.filterSpecialty = if (fragment.filterParams != null && fragment.filterParams!!.get("start_date") != null) fragment.filterParams!!.get("start_date").toString() else null
            fragment.filterStatus = if (fragment.filterParams != null && fragment.filterParams!!.get("end_date") != null) fragment.filterParams!!.get("end_date").toString() else null
            fragment.searchQuery = if (fragment.filterParams != null && fragment.filterParams!!.get("consultation_tool") != null) fragment.filterParams!!.get("consultation_tool").toString() else null
            fragment.filterDate = if (fragment.filterParams != null && fragment.filterParams!!.get("payment_status") != null) fragment.filterParams!!.get("payment_status").toString() else null
            fragment.filterTypeName = if (fragment.filterParams != null && fragment.filterParams!!.get("primary_consultation_id") != null) fragment.filterParams!!.get("primary_consultation_id").toString() else null
            // Page 1 is requested positionally; the "id" and "primary_consultation_id" strings are
            // parsed with Integer.parseInt, which throws NumberFormatException on a non-numeric
            // value and passes null when the key is missing.
            fragment.viewModel.loadAllConsultations(1, if (fragment.filterPatientName != null) Integer.parseInt(fragment.filterPatientName) else null, fragment.filterDoctorName, fragment.filterConsultationId, fragment.filterSpecialty, fragment.filterStatus, fragment.searchQuery, fragment.filterDate, if (fragment.filterTypeName != null) Integer.parseInt(fragment.filterTypeName) else null)
        }
    }

}
