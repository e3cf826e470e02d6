/*
 * Shows doctor filters in a data-bound list where the row at selectedPosition can be highlighted.
 * bind sets the name and picks a background from selectedPosition and isSelected. It also attaches
 * a DoctorFilterClickListener, which updates selectedPosition and fires onItemClick.
 */
package com.daltetix.opd.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import com.daltetix.opd.AppExecutors
import com.daltetix.opd.R
import com.daltetix.opd.api.model.DoctorFilter
import com.daltetix.opd.binding.DoctorFilterListItemBinding

class DoctorFilterListAdapter(
        private val dataBindingComponent: DataBindingComponent,
        appExecutors: AppExecutors,
        val onItemClick: ((DoctorFilter) -> Unit)?,
    private val context: Context
) : DataBindingListAdapter<DoctorFilter, DoctorFilterListItemBinding>(
        appExecutors, DoctorFilterDiffCallback()
) {
    /**
     * Starts at 1, so the second row can show as highlighted before any tap.
     * DoctorFilterClickListener overwrites it with the tapped row's position.
     */
    var selectedPosition: Int?=1

    override fun createBinding(parent: ViewGroup): DoctorFilterListItemBinding {
        val binding = DataBindingUtil.inflate<DoctorFilterListItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.doctor_filter_list_item,
                parent,
                false,
                dataBindingComponent
        )
        return binding
    }

    override fun bind(binding: DoctorFilterListItemBinding, item: DoctorFilter, position: Int) {
        if (item.filterName != null) {
            binding.tvFilterName.text = item.filterName

        }
        // Only the selected position keeps its highlight
        if (position == (selectedPosition) && item.isSelected!!) {

            item.isSelected = true
            binding.tvFilterName.background= context.getDrawable( R.color.greyExpired)

        } else {
            // Binding clears the flag on every other row. With selectedPosition 2, a row 1 that
            // was flagged loses its flag as soon as it is rebound.
            item.isSelected = false
            binding.tvFilterName.background= context.getDrawable( R.color.white_smoke)

        }

        binding.filterLayout.setOnClickListener(
            DoctorFilterClickListener(this,item,position)
        )
        binding.executePendingBindings()
    }
}
