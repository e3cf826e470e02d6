/*
 * Shows DoctorSubFilter items as rows through DataBindingListAdapter, which compares lists using
 * DoctorSubFilterDiffCallback on the given executors. createBinding inflates the row layout with
 * the shared DataBindingComponent. bind copies the filter's name, visibility flag and selection
 * flag onto that row. It then attaches a listener that reports the item through onItemClick.
 */
package com.daltetix.opd.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import com.daltetix.opd.AppExecutors
import com.daltetix.opd.R
import com.daltetix.opd.api.model.DoctorSubFilter
import com.daltetix.opd.binding.DoctorSubFilterListItemBinding

/**
 *  Adapter for the list of doctor sub filters.
 */
class DoctorSubFilterAdapter(
    private val dataBindingComponent: DataBindingComponent,
    private val appExecutors: AppExecutors,
    val onItemClick: ((DoctorSubFilter) -> Unit)?,
    private val context: Context
) : DataBindingListAdapter<DoctorSubFilter, DoctorSubFilterListItemBinding>(
    appExecutors, DoctorSubFilterDiffCallback()
) {

    /**
     * attachToParent is false because the list attaches the row itself.
     */
    override fun createBinding(parent: ViewGroup): DoctorSubFilterListItemBinding {
        return DataBindingUtil.inflate<DoctorSubFilterListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.doctor_sub_filter_list_item,
            parent,
            false,
            dataBindingComponent
        )
    }

    override fun bind(binding: DoctorSubFilterListItemBinding, item: DoctorSubFilter, position: Int) {

        // A null filterValue leaves the label text as it was.
        item.filterValue?.let {
            binding.tvFilterName.text = item.filterValue
        }

        // Only a visibility of true shows the row; false or null collapses it.
        binding.doctorSubFilterLayout.visibility = if (item.visibility == true) View.VISIBLE else View.GONE
        // A null isSelected counts as unchecked.
        binding.tvFilterCheck.isChecked = item.isSelected == true

        // A fresh listener on each bind captures this row's current item and binding.
        binding.tvFilterCheck.setOnClickListener(
            DoctorSubFilterClickListener(this, item, binding)
        )
        // Applies the bound values now rather than on the next frame.
        binding.executePendingBindings()
    }
}
