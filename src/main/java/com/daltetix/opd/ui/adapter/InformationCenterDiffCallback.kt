package com.daltetix.opd.ui.adapter

import androidx.recyclerview.widget.DiffUtil

import com.daltetix.opd.api.model.InformationCenterSlider

/**
 * Items are matched by fileId; contents are compared by equality, so a changed title under the
 * same fileId rebinds the row.
 */
class InformationCenterDiffCallback : DiffUtil.ItemCallback<InformationCenterSlider>() {
    override fun areItemsTheSame(
        oldItem: InformationCenterSlider,
        newItem: InformationCenterSlider
    ): Boolean {
        return oldItem.fileId == newItem.fileId
    }

    override fun areContentsTheSame(
        oldItem: InformationCenterSlider,
        newItem: InformationCenterSlider
    ): Boolean {
        return oldItem == newItem
    }
}
