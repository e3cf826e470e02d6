/*
 * When the check control is tapped, copies its checked state into the filter and tags the filter
 * with an action string. It then passes the filter to the adapter's onItemClick.
 */
package com.daltetix.opd.ui.adapter

import android.view.View
import com.daltetix.opd.api.model.DoctorSubFilter
import com.daltetix.opd.binding.DoctorSubFilterListItemBinding

internal class DoctorSubFilterClickListener(
    private val adapter: DoctorSubFilterAdapter,
    private val filter: DoctorSubFilter,
    private val binding: DoctorSubFilterListItemBinding
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The filter object is changed in place, so the item in the adapter's list carries the new
        // selection.
        filter.isSelected = binding.tvFilterCheck.isChecked
        filter.actionType = "launch_sub_filter"
        adapter.onItemClick?.invoke(filter)
    }
}
