/*
 * Lets DiffUtil match family-member IdName items by id and isChecked, using one test for both
 * checks. A changed name alone is therefore not seen as a change to the row.
 */
package com.daltetix.opd.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.daltetix.opd.api.model.IdName

class FamilyNameDiffCallback : DiffUtil.ItemCallback<IdName>() {
    override fun areItemsTheSame(oldItem: IdName, newItem: IdName): Boolean {
        return oldItem.id == newItem.id && oldItem.isChecked == newItem.isChecked
    }

    override fun areContentsTheSame(oldItem: IdName, newItem: IdName): Boolean {
        return oldItem.id == newItem.id && oldItem.isChecked == newItem.isChecked
    }

}
