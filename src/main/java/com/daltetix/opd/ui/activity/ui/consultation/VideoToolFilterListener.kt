/*
 * Reacts to the video consultation tool toggle by hiding the fragment's date, search, sub-filter
 * and status panels, then adding or removing the "consultation_tool" entry in the fragment's
 * shared filterParams map. After the map changes, it empties the shown list and drops the cached
 * list response. It then re-reads every filter key from the map into the fragment's filter fields
 * and asks the view model for page 1 with those values. Entries written to the same map by the
 * other filter listeners go into the same request.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import android.view.View
import android.widget.CompoundButton
import com.daltetix.opd.util.Constants
import kotlin.jvm.internal.Ref

/**
 * The role is held in a Ref.IntRef, so each event reads role.element afresh and sees any value
 * stored since this listener was built.
 */
internal class VideoToolFilterListener(private val fragment: ConsultationListFragment,
                                       private val role: Ref.IntRef) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Every panel is hidden on check and on uncheck, so choosing this filter closes any search
        // or status input another toggle opened.
        fragment.binding.dateFilterGroup.setVisibility(View.GONE) //Date Filter
        fragment.binding.searchView.setVisibility(View.GONE)
        fragment.binding.subFilterList.setVisibility(View.GONE)
        fragment.binding.statusFilterGroup.setVisibility(View.GONE) //status Filter
        // Checking stores "Video" under "consultation_tool", replacing an earlier value such as
        // "Physical" because the map holds one value per key; unchecking removes the key so the
        // reload has no tool filter.
        if (isChecked) {
            if (role.element == Constants.Keys.defaultType) {
                fragment.filterParams!!.put("consultation_tool", "Video")
            } else {
                fragment.filterParams!!.put("consultation_tool", "Video")
            }
        } else {
            if (role.element == Constants.Keys.defaultType) {
                fragment.filterParams!!.remove("consultation_tool")
            } else {
                fragment.filterParams!!.remove("consultation_tool")
            }
        }
        // The list, adapter and listResponse are reset before the reload so page 1 starts a fresh
        // list; filterParams, consultations and adapter must be non-null or the !! throws.
        fragment.consultations!!.clear()
        fragment.adapter!!.notifyDataSetChanged()
        fragment.listResponse = null
        // Each key is copied into its fragment field as a string, or null when the key is absent,
        // and the call below reads these fields.
        fragment.filterPatientName = if (fragment.filterParams != null && fragment.filterParams!!["id"] != null) fragment.filterParams!!["id"].toString() else null
        fragment.filterDoctorName = if (fragment.filterParams != null && fragment.filterParams!!["doctor_name"] != null) fragment.filterParams!!["doctor_name"].toString() else null
        fragment.filterConsultationId = if (fragment.filterParams != null && fragment.filterParams!!["patient_name"] != null) fragment.filterParams!!["patient_name"].toString() else null
        fragment.filterSpecialty = if (fragment.filterParams != null && fragment.filterParams!!.get("start_date") != null) fragment.filterParams!!.get("start_date").toString() else null
        fragment.filterStatus = if (fragment.filterParams != null && fragment.filterParams!!.get("end_date") != null) fragment.filterParams!!.get("end_date").toString() else null
        fragment.searchQuery = if (fragment.filterParams != null && fragment.filterParams!!.get("consultation_tool") != null) fragment.filterParams!!.get("consultation_tool").toString() else null
        fragment.filterDate = if (fragment.filterParams != null && fragment.filterParams!!.get("payment_status") != null) fragment.filterParams!!.get("payment_status").toString() else null
        fragment.filterTypeName = if (fragment.filterParams != null && fragment.filterParams!!.get("primary_consultation_id") != null) fragment.filterParams!!.get("primary_consultation_id").toString() else null
        // Page 1 is requested with the fields in a fixed positional order; "id" and
        // "primary_consultation_id" go through Integer.parseInt, so a value such as "abc" throws
        // NumberFormatException, while an absent key passes null.
        fragment.viewModel.loadAllConsultations(1, if (fragment.filterPatientName != null) Integer.parseInt(fragment.filterPatientName) else null, fragment.filterDoctorName, fragment.filterConsultationId, fragment.filterSpecialty, fragment.filterStatus, fragment.searchQuery, fragment.filterDate, if (fragment.filterTypeName != null) Integer.parseInt(fragment.filterTypeName) else null)
    }

}
