/*
 * Shows family members as radio-button rows, with one member selected at a time. bind fills in the
 * name and copies each item's isChecked onto its radio button. Every row gets a
 * MemberClickListener, which uses checkedButton here to move the selection and reports it through
 * onMemberSelected.
 */
package com.daltetix.opd.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import com.daltetix.opd.AppExecutors
import com.daltetix.opd.R
import com.daltetix.opd.api.model.FamilyMembersList
import com.daltetix.opd.binding.MemberListItemBinding

class FamilyMemberAdapter constructor(
        dataBindingComponent: DataBindingComponent,
        private val appExecutors: AppExecutors,
        val onMemberSelected: ((FamilyMembersList, RadioButton) -> Unit)?,
        private val context: Context
) : DataBindingListAdapter<FamilyMembersList, MemberListItemBinding>(
        appExecutors = appExecutors,
        diffCallback = FamilyMembersDiffCallback()
) {


    private val dataBindingComponent: DataBindingComponent = dataBindingComponent
    /**
     * The radio button of the row that was last bound or tapped as selected; MemberClickListener
     * reads it to uncheck the earlier row.
     */
    var checkedButton: RadioButton? = null

    override fun createBinding(parent: ViewGroup): MemberListItemBinding {
        val binding = DataBindingUtil.inflate<MemberListItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.member_list_item,
                parent,
                false,
                dataBindingComponent)


        return binding
    }

    override fun bind(binding: MemberListItemBinding, item: FamilyMembersList, position: Int) {
        if (item.firstName != null && item.lastName != null)
            // For "Ann" and "Lee" the row shows "Ann Lee"; if either part is null, the text is not
            // set here.
            binding.tvMemberName.text = item.firstName + " " + item.lastName
        if (item.isChecked) {
            checkedButton = binding.memberRadioButton
            binding.memberRadioButton.isChecked = item.isChecked
            item.actionType = "selected_member"
            // Binding a checked row reports it as selected, so this callback also runs on every
            // rebind of that row, not only on a tap.
            onMemberSelected?.invoke(item, checkedButton!!)

        } else {
            binding.memberRadioButton.isChecked = false
        }

        binding.memberRadioButton.setOnClickListener(MemberClickListener(this, item))

        binding.executePendingBindings()
    }

}
