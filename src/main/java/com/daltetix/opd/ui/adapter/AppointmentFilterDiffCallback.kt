/*
 * Tells DiffUtil how to match and compare appointment filters in a list.
 */
package com.daltetix.opd.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.daltetix.opd.api.model.AppointmentFilter

class AppointmentFilterDiffCallback : DiffUtil.ItemCallback<AppointmentFilter>() {

    override fun areItemsTheSame(oldItem: AppointmentFilter, newItem: AppointmentFilter): Boolean {
        return oldItem.filterName == newItem.filterName
    }

    /**
     * Contents are compared only by name, so a change in selection alone counts as unchanged and
     * DiffUtil does not rebind that row.
     */
    override fun areContentsTheSame(oldItem: AppointmentFilter, newItem: AppointmentFilter): Boolean {
        return oldItem.filterName == newItem.filterName
    }
}
