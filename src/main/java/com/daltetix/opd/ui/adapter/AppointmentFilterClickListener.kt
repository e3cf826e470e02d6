/*
 * Handles a tap on an appointment filter: any item other than the "Filter By" label has its
 * selection flipped, its position stored on the adapter, its action set to "launch_filter", and is
 * passed to the adapter's callback.
 */
package com.daltetix.opd.ui.adapter

import android.view.View
import com.daltetix.opd.api.model.AppointmentFilter

internal class AppointmentFilterClickListener constructor(
    private val adapter: AppointmentFilterAdapter,
    private val filter: AppointmentFilter?,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (filter?.filterName != "Filter By") {
            val isSelected = filter?.isSelected!!

            filter.isSelected = !isSelected
            adapter.selectedIndex = position
            filter.actionType = "launch_filter"
            adapter.onFilterSelected?.invoke(filter)
        }
    }
}
