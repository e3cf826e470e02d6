/*
 * Lists family members from IdName items through DataBindingListAdapter, which diffs them with
 * FamilyNameDiffCallback using the given AppExecutors. Each row is inflated from family_name_item
 * with the supplied DataBindingComponent and shows the name. Taps are reported through
 * IdNameClickListener, which receives this adapter and the row's item.
 */
package com.daltetix.opd.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import com.daltetix.opd.AppExecutors
import com.daltetix.opd.R
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.binding.FamilyNameItemBinding

class FamilyNameAdapter(
    private val dataBindingComponent: DataBindingComponent,
    private val appExecutors: AppExecutors,
    val clickCallback: ((IdName) -> Unit)?
) : DataBindingListAdapter<IdName, FamilyNameItemBinding>(
    appExecutors = appExecutors,
    diffCallback = FamilyNameDiffCallback()
) {
    override fun createBinding(parent: ViewGroup): FamilyNameItemBinding {
        val binding = DataBindingUtil
            .inflate<FamilyNameItemBinding>(LayoutInflater.from(parent!!.context), R.layout.family_name_item, parent, false, dataBindingComponent)
        return binding
    }

    /**
     * executePendingBindings applies the binding right away instead of on the next frame.
     */
    override fun bind(binding: FamilyNameItemBinding, item: IdName, position: Int) {
        binding.tvName.text = item.name
        // A new listener is set on every bind, so a recycled row reports the item it currently
        // shows.
        binding.familyMemberLinearLayout.setOnClickListener(IdNameClickListener(this, item))
        binding.executePendingBindings()
    }
}
