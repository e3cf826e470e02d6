/*
 * Turns a successful language-list response into language sub-filter entries on the doctor filter
 * fragment. It then marks as selected the entries whose value matches the fragment's
 * comma-separated selectedLanguages. Responses with any other status are ignored entirely,
 * including the adapter refresh.
 */
package com.daltetix.opd.ui.activity.ui.filter

import com.daltetix.opd.R
import com.daltetix.opd.api.model.DoctorSubFilter
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus

internal class LanguageFilterObserver(private val fragment: DoctorFilterFragment) :
    androidx.lifecycle.Observer<Resource<List<IdName>>> {

    override fun onChanged(listResource: Resource<List<IdName>>) {
        if (listResource.status === ResponseStatus.SUCCESS) {
            // A null data payload keeps the previously stored languageList.
            listResource.data?.let { fragment.languageList = it }
            // languageList must be non-null here; an empty list adds no entries.
            if (fragment.languageList?.isNotEmpty()!!) {
                val filterSize: Int = fragment.languageList!!.size
                for (i in 0 until filterSize) {
                    val advancedFilterItem: DoctorSubFilter = fragment.createSubFilter(
                        fragment.getString(R.string.language),
                        fragment.languageList!![i]?.name!!, fragment.getString(R.string.language),
                        isSelected = false, isMandatory = false
                    )
                    // Entries are appended to the existing list, not replacing it, so each
                    // successful response adds another set.
                    fragment.doctorSubFilterList.add(advancedFilterItem)
                }
            }
            if (fragment.selectedLanguages != null) {
                // For example, "a, b" splits into "a" and "b" after trimming surrounding spaces.
                val ids = fragment.selectedLanguages?.split(",")?.map { it.trim() }
                if (ids != null && ids.isNotEmpty()) {
                    for (element in ids) {
                        if (fragment.doctorSubFilterList.isNotEmpty()) {
                            val filterSize: Int = fragment.doctorSubFilterList.size
                            for (j in 0 until filterSize) {
                                if (fragment.doctorSubFilterList[j].filterType == fragment.requireActivity()
                                        .getString(R.string.language)
                                ) {
                                    // There is no break, so every language entry whose filterValue
                                    // equals the id is selected, and existing selections are never
                                    // cleared.
                                    if (fragment.doctorSubFilterList[j].filterValue == element) {
                                        fragment.doctorSubFilterList[j].isSelected =
                                            true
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
