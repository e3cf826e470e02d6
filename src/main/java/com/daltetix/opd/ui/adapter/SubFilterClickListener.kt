/*
 * Handles a tap on a sub-filter's check control, then tags the filter launch_sub_filter and hands
 * it to the adapter's clickCallback.
 */
package com.daltetix.opd.ui.adapter

import android.view.View
import com.daltetix.opd.api.model.AppointmentSubFilter
import com.daltetix.opd.binding.AppointmentSubFilterListItemBinding

internal class SubFilterClickListener(
    private val adapter: SubFilterAdapter,
    private val filter: AppointmentSubFilter,
    private val binding: AppointmentSubFilterListItemBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The two date entries are unchecked again at once and keep their isSelected; every other
        // filter copies the control's new checked state into isSelected.
        if (filter.filterName == "Select Start Date" || filter.filterName == "Select End Date") {
            if (binding.tvFilterCheck.isChecked) {
                binding.tvFilterCheck.isChecked = false
            }
        } else {
            filter.isSelected = binding.tvFilterCheck.isChecked
        }

        filter.actionType = "launch_sub_filter"
        adapter.clickCallback?.invoke(filter)
    }
}
