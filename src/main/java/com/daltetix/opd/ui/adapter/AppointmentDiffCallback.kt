package com.daltetix.opd.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.daltetix.opd.api.model.Appointments

/**
 * Items are matched by id alone.
 */
class AppointmentDiffCallback internal constructor() : DiffUtil.ItemCallback<Appointments>() {
    override fun areItemsTheSame(oldItem: Appointments, newItem: Appointments): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Contents are judged by equality of the whole appointment, so changes to other fields of an
     * appointment with the same id report a change.
     */
    override fun areContentsTheSame(oldItem: Appointments, newItem: Appointments): Boolean {
        return oldItem == newItem
    }

}
