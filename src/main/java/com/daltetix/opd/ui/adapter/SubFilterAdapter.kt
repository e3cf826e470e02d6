/*
 * Binds appointment sub-filters to rows, handing SubFilterDiffCallback and the AppExecutors to the
 * DataBindingListAdapter base. Each row shows its filter value, is shown only when visibility is
 * true, mirrors isSelected in its check control, and sends taps to SubFilterClickListener.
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
import com.daltetix.opd.api.model.AppointmentSubFilter
import com.daltetix.opd.binding.AppointmentSubFilterListItemBinding

class SubFilterAdapter(
    private val dataBindingComponent: DataBindingComponent,
    private val appExecutors: AppExecutors,
    val clickCallback: ((AppointmentSubFilter) -> Unit)?,
    private val context: Context
) : DataBindingListAdapter<AppointmentSubFilter, AppointmentSubFilterListItemBinding>(
    appExecutors = appExecutors,
    diffCallback = SubFilterDiffCallback()
) {
    override fun createBinding(parent: ViewGroup): AppointmentSubFilterListItemBinding {
        val binding = DataBindingUtil
            .inflate<AppointmentSubFilterListItemBinding>(LayoutInflater.from(parent!!.context), R.layout.appointment_sub_filter_list_item, parent, false, dataBindingComponent)
        return binding
    }

    override fun bind(binding: AppointmentSubFilterListItemBinding, item: AppointmentSubFilter, position: Int) {
        // A null filterValue leaves the label as it was.
        if (item.filterValue != null)
            binding.tvFilterName.text = item.filterValue
        // Both false and null visibility give GONE, which removes the row from the layout.
        binding.appointmentSubFilterLayout.visibility = when (item.visibility) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        // A null isSelected counts as unchecked.
        binding.tvFilterCheck.isChecked = item.isSelected == true
        // The binding goes to the listener so it can read and reset this row's check state.
        binding.tvFilterCheck.setOnClickListener(SubFilterClickListener(this, item, binding))

        binding.executePendingBindings()
    }
}
