/*
 * Lists IdName entries as a name beside a switch, inflated with data binding from id_name_item.
 * The switch starts on for any entry whose id appears in sharedWith or that is already checked. A
 * tap on the switch is handed to onItemClick through IdNameSwitchClickListener.
 */
package com.daltetix.opd.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil

import com.daltetix.opd.AppExecutors
import com.daltetix.opd.R
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.SharedWith
import com.daltetix.opd.binding.IdNameItemBinding

class IdNameSwitchAdapter(
    private val dataBindingComponent: DataBindingComponent,
    private val appExecutors: AppExecutors,
    val onItemClick: ((IdName) -> Unit)?,
    private val sharedWith: List<SharedWith>
) : DataBindingListAdapter<IdName, IdNameItemBinding>(
    appExecutors = appExecutors,
    diffCallback = IdNameSwitchDiffCallback()
) {

    override fun createBinding(parent: ViewGroup): IdNameItemBinding {
        val binding = DataBindingUtil.inflate<IdNameItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.id_name_item,
            parent,
            false,
            dataBindingComponent
        )
        return binding
    }

    override fun bind(binding: IdNameItemBinding, item: IdName, position: Int) {
        binding.tvName.text = item.name
        binding.doctorSwitchCompat.setOnClickListener(IdNameSwitchClickListener(this, item))
        if (sharedWith.isNotEmpty()) {
            // Marks the item itself as checked when its id matches a shared id, so the flag
            // survives later rebinds. Ids are compared after toInt, so "7" matches shared id 7,
            // and a non-numeric id throws NumberFormatException.
            for (i in 0..(sharedWith.size - 1)) {
                // item ids are numeric strings, shared ids are integers
                if (item.id?.toInt() == sharedWith.get(i).id) {
                    binding.doctorSwitchCompat.isChecked = true
                    item.isChecked = true
                }
            }
        }
        // The switch is set from item.isChecked in both cases, so a recycled view does not keep
        // another row's on state.
        if (item.isChecked) {
            binding.doctorSwitchCompat.isChecked = item.isChecked
        } else {
            binding.doctorSwitchCompat.isChecked = false
        }
        binding.executePendingBindings()
    }
}
