/*
 * Runs when a DoctorSubFilter is tapped, but only if its actionType is "launch_sub_filter" and the
 * fragment's list is non-empty. It matches filterType against localized names for four filter
 * types and updates isSelected on the fragment's shared list in place. It then asks the adapter to
 * redraw.
 */
package com.daltetix.opd.ui.activity.ui.filter

import com.daltetix.opd.R
import com.daltetix.opd.api.model.DoctorSubFilter

internal class SubFilterSelectHandler(private val filterFragment: DoctorFilterFragment) : (DoctorSubFilter) -> Unit {
    override fun invoke(subFilterItem: DoctorSubFilter) {
        val list: List<DoctorSubFilter>? = filterFragment.doctorSubFilterList
        
        // The list is read fresh from the fragment on each call; a null or empty list skips
        // everything, including the adapter refresh.
        if (subFilterItem.actionType == "launch_sub_filter" && list != null && list.size > 0) {
            // The filter types come from string resources, so filterType has to hold the same
            // localized text; requireActivity throws if the fragment is detached.
            val GENDER: String = filterFragment.requireActivity().getString(R.string.gender)
            val MODE_OF_CONSULT: String = filterFragment.requireActivity().getString(R.string.mode_of_consult)
            val LANGUAGE: String = filterFragment.requireActivity().getString(R.string.language)
            val SPECIALIZATION: String = filterFragment.requireActivity().getString(R.string.specialization)
            if ((subFilterItem.filterType == GENDER)) {
                // Single choice: every other value of this type gets deselected
                var i = 0
                val size:Int = list.size
                while (i < size) {
                    val item = list[i]
                    if ((item.filterType == GENDER)) {
                        // For example, if A and B are both selected and B is tapped, A becomes
                        // false and B stays true; an unselected B stays false, and a null
                        // filterValue clears every gender item.
                        item.isSelected = subFilterItem.filterValue != null && (item.isSelected == true) && (item.filterValue == subFilterItem.filterValue)
                    }
                    i++
                }
                filterFragment.subFilterAdapter?.notifyDataSetChanged()
            } else if ((subFilterItem.filterType == MODE_OF_CONSULT)) {
                var i = 0
                val size:Int = list.size
                while (i < size) {
                    val item = list[i]
                    if ((item.filterType == MODE_OF_CONSULT)) {
                        item.isSelected = subFilterItem.filterValue != null && (item.isSelected == true) && item.filterValue == subFilterItem.filterValue
                    }
                    i++
                }
                filterFragment.subFilterAdapter?.notifyDataSetChanged()
            } else if ((subFilterItem.filterType == LANGUAGE)) {
                // Multiple choice: only the matching value takes over the picked state
                var i = 0
                val size:Int = list.size
                while (i < size) {
                    val item = list[i]
                    if ((item.filterType == LANGUAGE) && (item.filterValue == subFilterItem.filterValue)) {
                        // The tapped item's state is copied to the first item with the same type
                        // and value; break stops there, and a null isSelected throws.
                        item.isSelected = subFilterItem.isSelected!!
                        break
                    }
                    i++
                }
                filterFragment.subFilterAdapter?.notifyDataSetChanged()
            } else if ((subFilterItem.filterType == SPECIALIZATION)) {
                var i = 0
                val size:Int = list.size
                while (i < size) {
                    val item = list[i]
                    if ((item.filterType == SPECIALIZATION)) {
                        // Every specialization item keeps its state when the tapped item has a
                        // filterName, and all are cleared when it is null; filterValue is not
                        // consulted.
                        item.isSelected = subFilterItem.filterName != null && (item.isSelected == true)
                    }
                    i++
                }
                filterFragment.subFilterAdapter?.notifyDataSetChanged()
            }
        }
    }
}
