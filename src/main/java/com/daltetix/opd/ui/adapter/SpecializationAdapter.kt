/*
 * Shows IdName specializations in a data-bound RecyclerView list. Each row is inflated from
 * specialization_name_item with the supplied DataBindingComponent and shows the item's name. Taps
 * on the name go through SpecializationClickListener to the adapter's onItemClick callback.
 */
package com.daltetix.opd.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import com.daltetix.opd.AppExecutors
import com.daltetix.opd.R
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.binding.SpecializationNameItemBinding

/**
 * A RecyclerView adapter for [IdName] class.
 */
class SpecializationAdapter constructor(
        private val dataBindingComponent: DataBindingComponent,
        private val appExecutors: AppExecutors,
        internal val onItemClick: ((IdName) -> Unit)?
    ) : DataBindingListAdapter<IdName, SpecializationNameItemBinding>(appExecutors, IdNameDiffCallback()) {

    override fun createBinding(parent: ViewGroup): SpecializationNameItemBinding {
        return DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.specialization_name_item,
                parent,
                false,
                dataBindingComponent
        )
    }

    /**
     * Each bind sets a fresh click listener for the current item, so a recycled row never reports
     * the item it showed before.
     */
    override fun bind(binding: SpecializationNameItemBinding, item: IdName, position: Int) {
        binding.let {
            it.tvName.text = item.name
            it.tvName.setOnClickListener(SpecializationClickListener(this,item))
            // Flushes pending bindings immediately so the row is drawn with its new data in this
            // layout pass.
            it.executePendingBindings()
        }
    }
}
