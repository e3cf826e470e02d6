/*
 * Shows or hides the search box and sub-filter list as its toggle is checked or unchecked, and
 * keeps the date and status panels hidden in both cases. Checking only reveals these inputs; this
 * method changes no filter and makes no request then. Unchecking clears the search view's text and
 * focus and sets a hint chosen by role. It then removes the three search keys from the shared
 * filterParams map and reloads page 1 of consultations from what remains, so any tool, date or
 * status entries still stored keep applying.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import android.view.View
import android.widget.CompoundButton
import com.daltetix.opd.util.Constants
import kotlin.jvm.internal.Ref

/**
 * The role sits in a Ref.IntRef, so each event reads the current role.element rather than a copy
 * taken at construction.
 */
internal class SearchFilterListener(private val fragment: ConsultationListFragment,
                                    private val role: Ref.IntRef) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.binding.dateFilterGroup.setVisibility(View.GONE) //Date Filter
        fragment.binding.searchView.setVisibility(if (isChecked) View.VISIBLE else View.GONE)
        fragment.binding.subFilterList.setVisibility(if (isChecked) View.VISIBLE else View.GONE)
        fragment.binding.statusFilterGroup.setVisibility(View.GONE) //status Filter
        // Only the uncheck path alters filters or reloads; a checked toggle leaves filterParams
        // and the shown list untouched.
        if (!isChecked) {
            if (role.element == Constants.Keys.defaultType) {
                // setQuery with submit false empties the text without firing a query submit, and
                // clearFocus takes focus off the box before the hint is replaced.
                fragment.binding.searchView.setQuery("", false)
                fragment.binding.searchView.clearFocus()
                // A role equal to Constants.Keys.defaultType gets the patient hint; any other
                // value gets the doctor or consultation ID hint.
                fragment.binding.searchView.setQueryHint("Search Patient...")
            } else {
                fragment.binding.searchView.setQuery("", false)
                fragment.binding.searchView.clearFocus()
                fragment.binding.searchView.setQueryHint("Search Doctor or Consultation ID...")
            }
            // Removing "id", "patient_name" and "doctor_name" drops whatever the search stored, so
            // the fields rebuilt below get null for them; removing a key that is absent does
            // nothing.
            fragment.filterParams!!.remove("id")
            fragment.filterParams!!.remove("patient_name")
            fragment.filterParams!!.remove("doctor_name")
            // The list, adapter and listResponse are reset so the reloaded page 1 replaces the
            // rows; the !! here throws if filterParams, consultations or adapter is null.
            fragment.consultations!!.clear()
            fragment.adapter!!.notifyDataSetChanged()
            fragment.listResponse = null
            // Each key is copied into its fragment field as a string, or null when absent, for use
            // in the request below.
            fragment.filterPatientName = if (fragment.filterParams != null && fragment.filterParams!!["id"] != null) fragment.filterParams!!["id"].toString() else null
            fragment.filterDoctorName = if (fragment.filterParams != null && fragment.filterParams!!["doctor_name"] != null) fragment.filterParams!!["doctor_name"].toString() else null
            fragment.filterConsultationId = if (fragment.filterParams != null && fragment.filterParams!!["patient_name"] != null) fragment.filterParams!!["patient_name"].toString() else null
            fragment.filterSpecialty = if (fragment.filterParams != null && fragment.filterParams!!.get("start_date") != null) fragment.filterParams!!.get("start_date").toString() else null
            fragment.filterStatus = if (fragment.filterParams != null && fragment.filterParams!!.get("end_date") != null) fragment.filterParams!!.get("end_date").toString() else null
            fragment.searchQuery = if (fragment.filterParams != null && fragment.filterParams!!.get("consultation_tool") != null) fragment.filterParams!!.get("consultation_tool").toString() else null
            fragment.filterDate = if (fragment.filterParams != null && fragment.filterParams!!.get("payment_status") != null) fragment.filterParams!!.get("payment_status").toString() else null
            fragment.filterTypeName = if (fragment.filterParams != null && fragment.filterParams!!.get("primary_consultation_id") != null) fragment.filterParams!!.get("primary_consultation_id").toString() else null
            // Page 1 is requested positionally; "id" and "primary_consultation_id" pass through
            // Integer.parseInt, which throws NumberFormatException on a non-numeric string and is
            // skipped with null when the key is missing.
            fragment.viewModel.loadAllConsultations(1, if (fragment.filterPatientName != null) Integer.parseInt(fragment.filterPatientName) else null, fragment.filterDoctorName, fragment.filterConsultationId, fragment.filterSpecialty, fragment.filterStatus, fragment.searchQuery, fragment.filterDate, if (fragment.filterTypeName != null) Integer.parseInt(fragment.filterTypeName) else null)
        }
    }

}
