/*
 * Lets DiffUtil match filters by filterName for both identity and contents. Two filters with the
 * same name but a different selection state count as unchanged.
 */
package com.daltetix.opd.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.daltetix.opd.api.model.DoctorFilter

class DoctorFilterDiffCallback : DiffUtil.ItemCallback<DoctorFilter>() {
    override fun areItemsTheSame(oldItem: DoctorFilter, newItem: DoctorFilter): Boolean {
         return oldItem.filterName ==newItem.filterName
    }

    override fun areContentsTheSame(oldItem: DoctorFilter, newItem: DoctorFilter): Boolean {
        return oldItem.filterName == newItem.filterName
    }
}
