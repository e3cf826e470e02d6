package com.daltetix.opd.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.daltetix.opd.api.model.Prescription

/**
 * Prescriptions are matched by id for identity and compared whole for contents.
 */
class PrescriptionDiffCallback : DiffUtil.ItemCallback<Prescription>() {
    override fun areItemsTheSame(oldItem: Prescription, newItem: Prescription): Boolean {

        return oldItem.id == newItem.id

    }

    override fun areContentsTheSame(oldItem: Prescription, newItem: Prescription): Boolean {

        return oldItem == newItem
    }
}
