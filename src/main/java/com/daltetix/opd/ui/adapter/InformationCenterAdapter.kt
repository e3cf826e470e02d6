/*
 * Shows information center sliders as list rows, each with a data-bound title and a button. It
 * hands InformationCenterDiffCallback and appExecutors to DataBindingListAdapter and fills in its
 * createBinding and bind hooks. Button taps go through InformationCenterClickListener back to the
 * onItemClick callback held here.
 */
package com.daltetix.opd.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil

import com.daltetix.opd.AppExecutors
import com.daltetix.opd.R
import com.daltetix.opd.api.model.InformationCenterSlider
import com.daltetix.opd.binding.InformationCenterListItemBinding

/**
 * Adapter for information center items.
 */
class InformationCenterAdapter(
    private val dataBindingComponent: DataBindingComponent,
    private val appExecutors: AppExecutors,
    val onItemClick: ((InformationCenterSlider) -> Unit)?,
    private val context: Context
) : DataBindingListAdapter<InformationCenterSlider, InformationCenterListItemBinding>(
    diffCallback = InformationCenterDiffCallback(),
    appExecutors = appExecutors
) {

    override fun createBinding(parent: ViewGroup): InformationCenterListItemBinding {
        // Inflated without attaching to the parent, with dataBindingComponent passed to the
        // binding.
        val binding = DataBindingUtil.inflate<InformationCenterListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.information_center_list_item,
            parent,
            false,
            dataBindingComponent
        )
        return binding
    }

    override fun bind(binding: InformationCenterListItemBinding, item: InformationCenterSlider, position: Int) {
        // A null title clears tvTitle.
        if (item.FileTitle != null) {
            binding.tvTitle.text = item.FileTitle
        } else {
            binding.tvTitle.text = null
        }
        // A new listener on each bind keeps a recycled row's button tied to the item the row now
        // shows.
        binding.button.setOnClickListener(InformationCenterClickListener(this, item))
        // Applies the bindings now rather than on the next frame, so a reused row never shows the
        // old title.
        binding.executePendingBindings()
    }
}
