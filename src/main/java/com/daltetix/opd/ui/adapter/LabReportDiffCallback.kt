package com.daltetix.opd.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.daltetix.opd.api.model.LabReport

class LabReportDiffCallback internal constructor() : DiffUtil.ItemCallback<LabReport>() {

    override fun areItemsTheSame(oldItem: LabReport, newItem: LabReport): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Compares the whole report, so any changed field causes the item to be rebound.
     */
    override fun areContentsTheSame(oldItem: LabReport, newItem: LabReport): Boolean {
        return oldItem == newItem
    }
}
