/*
 * Shows each IdName as a symptom chip through the data-binding list adapter. Both the chip's
 * checked and selected states mirror the item's isChecked. A tap goes to SymptomChipClickListener,
 * which flips that flag and reports it through onItemCheck.
 */
package com.daltetix.opd.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import com.daltetix.opd.AppExecutors
import com.daltetix.opd.R
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.binding.SymptomItemBinding

class SymptomChipAdapter constructor(
    private val dataBindingComponent: DataBindingComponent,
    private val appExecutors: AppExecutors,
    internal val onItemCheck: ((IdName, Boolean, Int) -> Unit)?
) : DataBindingListAdapter<IdName, SymptomItemBinding>(appExecutors, SpecializationDiffCallback()) {

    override fun createBinding(parent: ViewGroup): SymptomItemBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.symptom_item,
            parent,
            false,
            dataBindingComponent
        )
    }

    override fun bind(binding: SymptomItemBinding, item: IdName, position: Int) {
        binding.let {
            it.symptom.text = item.name
            it.symptom.isChecked = item.isChecked
            it.symptom.isSelected = item.isChecked
            // The listener keeps the position as it was at this bind and passes it to onItemCheck
            // unchanged.
            it.symptom.setOnClickListener(SymptomChipClickListener(this, item, position))
            it.executePendingBindings()
        }
    }
}
