package com.daltetix.opd.ui.activity.ui.consultation

import android.content.res.ColorStateList
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.daltetix.opd.R

/**
 * Shows or hides the date filter panel and resets the date-range filter when it is switched off.
 */
internal class FilterToggleListener(private val fragment: ConsultationListFragment
) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton?, checked: Boolean) {

        fragment.getBinding().dateFilterGroup.visibility = if (checked) View.VISIBLE else View.GONE
        // The other filter panels are hidden on every toggle, so only the date group can be open.
        fragment.getBinding().searchView.visibility = View.GONE
        fragment.getBinding().subFilterList.visibility=View.GONE
        fragment.getBinding().statusFilterGroup.visibility=View.GONE
        // Unchecking drops the date range, empties the list, restores both chips to their
        // unselected look and reloads.
        if (!checked) {
            // With null filterParams nothing is removed, and every later lookup yields null.
            fragment.filterParams?.remove("start_date")
            fragment.filterParams?.remove("end_date")
            // The list is cleared and the adapter notified before reloading, so old results are
            // not shown meanwhile.
            fragment.consultations.clear()
            fragment.adapter.notifyDataSetChanged()
            fragment.setListResponse(null)
            fragment.getBinding().startDate.text = fragment.getResources().getString(R.string.select_start_date)
            fragment.getBinding().startDate.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireActivity(), R.color.appointment_steps_line))
            fragment.getBinding().startDate.setTextColor(fragment.getResources().getColor(R.color.black))
            fragment.getBinding().startDate.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireActivity(), R.color.trans_white))
            fragment.getBinding().endDate.text = fragment.getResources().getString(R.string.select_end_date)
            fragment.getBinding().endDate.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireActivity(), R.color.appointment_steps_line))
            fragment.getBinding().endDate.setTextColor(fragment.getResources().getColor(R.color.black))
            fragment.getBinding().endDate.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireActivity(), R.color.trans_white))
            fragment.setFilterPatientName(fragment.filterParams?.get("id"))
            fragment.setFilterDoctorName(fragment.filterParams?.get("doctor_name"))
            fragment.setFilterConsultationId(fragment.filterParams?.get("patient_name"))
            fragment.setFilterSpecialty(fragment.filterParams?.get("start_date"))
            fragment.setFilterStatus(fragment.filterParams?.get("end_date"))
            fragment.setSearchQuery(fragment.filterParams?.get("consultation_tool"))
            fragment.setFilterDate(fragment.filterParams?.get("payment_status"))
            fragment.setFilterTypeName(fragment.filterParams?.get("primary_consultation_id"))
            // Reloads from page 1. toInt() throws NumberFormatException on a non-numeric value;
            // null passes through as null.
            fragment.getViewModel()?.loadAllConsultations(1,fragment.getFilterPatientName()?.toInt()
                ,fragment.getFilterDoctorName(),fragment.getFilterConsultationId(),fragment.getFilterSpecialty()
                ,fragment.getFilterStatus(),fragment.getSearchQuery(),fragment.getFilterDate(),
                fragment.getFilterTypeName()?.toInt())
        }
    }

}
