/*
 * Lists symptoms as checkable views, where only the row at checkedPosition can show as checked.
 * SymptomClickListener flips the tapped item, stores its position here and rebinds every row. bind
 * then clears isChecked on all other items, so the models match what is shown.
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

class SymptomAdapter constructor(
        dataBindingComponent: DataBindingComponent,
        private val appExecutors: AppExecutors,
        val onCheckedChange: ((IdName, Boolean, Int) -> Unit)?
) : DataBindingListAdapter<IdName, SymptomItemBinding>(
        appExecutors = appExecutors,
        diffCallback = IdNameDiffCallback()
) {

    private val dataBindingComponent: DataBindingComponent = dataBindingComponent
    /**
     * Position of the last tapped row; while it is null, every row binds unchecked.
     */
    var checkedPosition: Int? = null

    /**
     * Rebinds every row without diffing, applying the checkedPosition rule again.
     */
    fun refresh() {
        notifyDataSetChanged()
    }

    override fun createBinding(parent: ViewGroup): SymptomItemBinding {
        val binding = DataBindingUtil.inflate<SymptomItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.symptom_item,
                parent,
                false,
                dataBindingComponent)


        return binding
    }

    override fun bind(binding: SymptomItemBinding, item: IdName, position: Int) {
        binding.symptom.text = item.name

        // With checkedPosition 2, row 2 stays checked only if its item is still checked, and a
        // checked item at row 0 is reset to false.
        if (checkedPosition != null && position == checkedPosition && item.isChecked) {
            item.isChecked = true
            binding.symptom.isChecked = item.isChecked
            binding.symptom.isSelected = item.isChecked
        } else {
            item.isChecked = false
            binding.symptom.isChecked = item.isChecked
            binding.symptom.isSelected = item.isChecked
        }


        binding.symptom.setOnClickListener(SymptomClickListener(this, item, position))

        binding.executePendingBindings()
    }

}
