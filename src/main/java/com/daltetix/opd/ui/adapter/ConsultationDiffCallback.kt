/*
 * Lets DiffUtil match consultation rows; both the identity check and the contents check compare
 * only the id, so rows with equal ids count as unchanged.
 */
package com.daltetix.opd.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.daltetix.opd.api.model.Consulatation

class ConsultationDiffCallback : DiffUtil.ItemCallback<Consulatation>() {
    override fun areItemsTheSame(
        oldItem: Consulatation,
        newItem: Consulatation
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: Consulatation,
        newItem: Consulatation
    ): Boolean {
        return oldItem.id == newItem.id
    }
}
