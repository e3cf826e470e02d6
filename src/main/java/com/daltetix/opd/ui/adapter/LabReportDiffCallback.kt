package com.daltetix.opd.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.daltetix.opd.api.model.LabReport

class LabReportDiffCallback internal constructor() : DiffUtil.ItemCallback<LabReport>() {

    override fun areItemsTheSame(oldItem: LabReport, newItem: LabReport): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Uses the same rule as areItemsTheSame. Any item whose id is unchanged is not rebound.
     */
    override fun areContentsTheSame(oldItem: LabReport, newItem: LabReport): Boolean {
        return oldItem.id == newItem.id
    }
}
