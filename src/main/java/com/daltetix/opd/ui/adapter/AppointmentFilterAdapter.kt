/*
 * Adapter that shows AppointmentFilter items as data-bound list rows and highlights the row at
 * selectedIndex. Each bind sets the row's text and background and rewrites the item's isSelected
 * flag. It also attaches a new click listener holding this adapter, the item and its position.
 */
package com.daltetix.opd.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import com.daltetix.opd.AppExecutors
import com.daltetix.opd.R
import com.daltetix.opd.api.model.AppointmentFilter
import com.daltetix.opd.binding.AppointmentFilterListItemBinding

class AppointmentFilterAdapter  (
    private val dataBindingComponent: DataBindingComponent,
    private val appExecutors: AppExecutors,
    internal val onFilterSelected: ((AppointmentFilter) -> Unit)?,
    private val context: Context
) : DataBindingListAdapter<AppointmentFilter, AppointmentFilterListItemBinding>(appExecutors, AppointmentFilterDiffCallback()) {

    /**
     * Position of the row that may be highlighted; null matches no position, so every row is then
     * drawn unselected.
     */
    internal var selectedIndex: Int? = 1


    override fun createBinding(parent: ViewGroup): AppointmentFilterListItemBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.appointment_filter_list_item,
            parent,
            false,
            dataBindingComponent
        )
    }

    override fun bind(binding: AppointmentFilterListItemBinding, item: AppointmentFilter, position: Int) {
        item.filterName?.let { binding.tvFilterName.text = it }

        // Only the row at selectedIndex keeps its isSelected value, and every other item is reset
        // to false. For example, with selectedIndex 1 and item 1 selected, row 1 gets greyExpired
        // while rows 0 and 2 get white_smoke.
        if(selectedIndex != null && position == selectedIndex ){
            // The item at selectedIndex must have a non-null isSelected, or the !! throws.
            if(item.isSelected!!){
                item.isSelected = true
                binding.tvFilterName.background = context?.getDrawable(R.color.greyExpired)
            } else {
                item.isSelected = false
                binding.tvFilterName.background = context?.getDrawable(R.color.white_smoke)
            }
        } else {
            item.isSelected = false
            binding.tvFilterName.background = context?.getDrawable(R.color.white_smoke)
        }

        // The listener is rebuilt on every bind so it always carries the row's current item and
        // position.
        binding.rootLayout.setOnClickListener(AppointmentFilterClickListener(this, item, position))

        binding.executePendingBindings()
    }
}
