/*
 * Receives search input for DoctorSpecializationFragment and filters its specializations. Empty
 * text reloads the full list through the view model. Text of three or more characters shows the
 * case-insensitive matches from the already loaded list. One or two characters do nothing.
 */
package com.daltetix.opd.ui

import com.daltetix.opd.api.model.IdName
import io.reactivex.rxjava3.functions.Consumer

class SearchConsumer(private val fragment: DoctorSpecializationFragment): Consumer<Any> {
    @Throws(Exception::class)
    override fun accept(query: Any?) {
        when {
            // A null query becomes the text "null" through toString, so it is treated as a
            // four-character search.
            query.toString().length == 0 -> {
                fragment.viewModel.loadSpecializations()
            }
            query.toString().length >= 3 -> {
                // Matching runs only when specializations already holds items, and
                // selectedSpecializations is rebuilt from scratch each time. For example, the
                // query "card" matches the name "Cardiology".
                if (fragment.specializations?.isNotEmpty() == true) {
                    fragment.selectedSpecializations.clear()
                    for (i in fragment.specializations!!.indices) {
                        if (fragment.specializations!![i].name != null) {
                            if (fragment.specializations!![i].name != null && fragment.specializations!![i].name!!.contains(
                                    query.toString(), ignoreCase = true)) {
                                // Each match is copied into a new IdName with its id converted to
                                // Int, so the id must be non-null.
                                fragment.selectedSpecializations.add(IdName(fragment.specializations!![i].id!!.toInt(), fragment.specializations!![i].name!!))
                            }
                        }
                    }
                    fragment.specializationAdapter.submitList(fragment.selectedSpecializations)
                    fragment.specializationAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
