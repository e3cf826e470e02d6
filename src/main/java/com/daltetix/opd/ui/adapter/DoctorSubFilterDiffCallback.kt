/*
 * Both checks compare only filterValue. Rows that differ only in selection or visibility therefore
 * count as the same and unchanged.
 */
package com.daltetix.opd.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.daltetix.opd.api.model.DoctorSubFilter

class DoctorSubFilterDiffCallback internal constructor() : DiffUtil.ItemCallback<DoctorSubFilter>() {

    override fun areItemsTheSame(oldItem: DoctorSubFilter, newItem: DoctorSubFilter): Boolean {
        return oldItem.filterValue== newItem.filterValue
    }

    override fun areContentsTheSame(oldItem: DoctorSubFilter, newItem: DoctorSubFilter): Boolean {
        return oldItem.filterValue == newItem.filterValue
    }

}
