/*
 * Tells DiffUtil how to match call-log entries across list updates: both identity and content are
 * judged by id alone, so equal ids mean an unchanged row.
 */
package com.daltetix.opd.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.daltetix.opd.api.model.ConsultationCallLog

class CallLogDiffCallback : DiffUtil.ItemCallback<ConsultationCallLog>() {
    override fun areItemsTheSame(oldItem: ConsultationCallLog, newItem: ConsultationCallLog): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ConsultationCallLog, newItem: ConsultationCallLog): Boolean {
        return oldItem.id == newItem.id
    }

}
