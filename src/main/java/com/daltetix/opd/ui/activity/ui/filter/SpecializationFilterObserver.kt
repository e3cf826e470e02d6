/*
 * Turns a successful specialization-list response into specialization sub-filter entries on the
 * doctor filter fragment. It then selects the entries whose value matches the fragment's
 * comma-separated selectedSpecializations. Non-success responses change nothing and do not refresh
 * the adapter.
 */
package com.daltetix.opd.ui.activity.ui.filter

import com.daltetix.opd.R
import com.daltetix.opd.api.model.DoctorSubFilter
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus

internal class SpecializationFilterObserver(private val fragment: DoctorFilterFragment) :
    androidx.lifecycle.Observer<Resource<List<IdName>>> {

    override fun onChanged(listResource: Resource<List<IdName>>) {
        if (listResource.status === ResponseStatus.SUCCESS) {
            // A null data payload keeps the previously stored specializationList.
            listResource.data?.let { fragment.specializationList = it }
            // specializationList must be non-null here; an empty list adds no entries.
            if (fragment.specializationList?.isNotEmpty()!!) {
                val filterSize: Int = fragment.specializationList!!.size
                for (i in 0 until filterSize) {
                    val advancedFilterItem: DoctorSubFilter =
                        fragment.createSubFilter(
                            fragment.getString(R.string.specialization),
                            fragment.specializationList!![i]?.name!!,
                            fragment.getString(R.string.specialization),
                            isSelected = false, isMandatory = false
                        )
                    // Entries are appended, so each successful response adds another set to the
                    // existing list.
                    fragment.doctorSubFilterList?.let {
                        it.add(advancedFilterItem)
                    }
                }
            }
            if (fragment.selectedSpecializations != null) {
                // Ids are split on commas and trimmed, so "a, b" yields "a" and "b".
                val ids = fragment.selectedSpecializations?.split(",")?.map { it.trim() }
                if (ids != null && ids.isNotEmpty()) {
                    for (element in ids) {
                        fragment.doctorSubFilterList?.let {
                            if (it.isNotEmpty()) {
                                val filterSize: Int = it.size
                                for (j in 0 until filterSize) {
                                    if (it[j].filterType == fragment.requireActivity()
                                            .getString(R.string.specialization)
                                    ) {
                                        if (it[j].filterValue == element) {
                                            it[j].isSelected =
                                                true
                                            // Only the first matching specialization entry per id
                                            // is selected; later duplicates with the same value
                                            // are not.
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            fragment.subFilterAdapter?.notifyDataSetChanged()
        }
    }
}
