/*
 * Tells DiffUtil that two sub-filters are the same item, and unchanged, when their filterValue
 * strings are equal, two nulls included; isSelected and visibility are not compared.
 */
package com.daltetix.opd.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.daltetix.opd.api.model.AppointmentSubFilter

class SubFilterDiffCallback : DiffUtil.ItemCallback<AppointmentSubFilter>() {
    override fun areItemsTheSame(oldItem: AppointmentSubFilter, newItem: AppointmentSubFilter): Boolean {
        return oldItem.filterValue == newItem.filterValue
    }

    override fun areContentsTheSame(oldItem: AppointmentSubFilter, newItem: AppointmentSubFilter): Boolean {
        return oldItem.filterValue == newItem.filterValue
    }
}
