/*
 * Reacts to the date-filter switch. The date range group shows only while the switch is checked,
 * and the search, sub-filter and status controls are hidden either way. Unchecking drops the date
 * keys from the fragment's shared filterParams map, empties the list and resets both date chips.
 * It then reloads page 1 through the view model.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import android.content.res.ColorStateList
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.daltetix.opd.R

internal class FilterToggleListener(private val fragment: ConsultationListFragment
) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton?, checked: Boolean) {

        fragment.binding.dateFilterGroup.visibility = if (checked) View.VISIBLE else View.GONE
        fragment.binding.searchView.visibility = View.GONE
        fragment.binding.subFilterList.visibility=View.GONE
        fragment.binding.statusFilterGroup.visibility=View.GONE
        // Only unchecking resets state. Checking just reveals the chips, whose click listeners
        // open the date picker.
        if (!checked) {
            fragment.filterParams?.remove("start_date")
            fragment.filterParams?.remove("end_date")
            // The old rows are cleared and the adapter is told at once, so the list stays empty
            // until the reload returns. listResponse is dropped along with them.
            fragment.consultations.clear()
            fragment.adapter.notifyDataSetChanged()
            fragment.listResponse = null
            fragment.binding.startDate.text = fragment.getResources().getString(R.string.select_start_date)
            // Each chip gets back its prompt string plus fixed background, text and stroke
            // colours.
            fragment.binding.startDate.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireActivity(), R.color.appointment_steps_line))
            fragment.binding.startDate.setTextColor(fragment.getResources().getColor(R.color.black))
            fragment.binding.startDate.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireActivity(), R.color.trans_white))
            fragment.binding.endDate.text = fragment.getResources().getString(R.string.select_end_date)
            fragment.binding.endDate.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireActivity(), R.color.appointment_steps_line))
            fragment.binding.endDate.setTextColor(fragment.getResources().getColor(R.color.black))
            fragment.binding.endDate.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireActivity(), R.color.trans_white))
            // The fields are refilled from whatever keys remain in filterParams. start_date and
            // end_date were removed above, so the two fields read from them become null. All of
            // the fields become null if filterParams itself is null.
            fragment.filterPatientName = fragment.filterParams?.get("id")
            fragment.filterDoctorName = fragment.filterParams?.get("doctor_name")
            fragment.filterConsultationId = fragment.filterParams?.get("patient_name")
            fragment.filterSpecialty = fragment.filterParams?.get("start_date")
            fragment.filterStatus = fragment.filterParams?.get("end_date")
            fragment.searchQuery = fragment.filterParams?.get("consultation_tool")
            fragment.filterDate = fragment.filterParams?.get("payment_status")
            fragment.filterTypeName = fragment.filterParams?.get("primary_consultation_id")
            // Page 1 is requested with the id and primary_consultation_id values parsed to Int, or
            // null where they are absent.
            fragment.viewModel?.loadAllConsultations(1,fragment.filterPatientName?.toInt()
                ,fragment.filterDoctorName,fragment.filterConsultationId,fragment.filterSpecialty
                ,fragment.filterStatus,fragment.searchQuery,fragment.filterDate,
                fragment.filterTypeName?.toInt())
        }
    }

}
