/*
 * Turns each search-box emission into a doctor reload from page 1 that keeps the fragment's
 * current experience, speciality, location, language, fee and gender filters, among others.
 */
package com.daltetix.opd.ui.activity.ui

import io.reactivex.rxjava3.functions.Consumer

class SearchQueryConsumer constructor(private val fragment: DoctorListFragment): Consumer<Any> {
    @Suppress("SENSELESS_COMPARISON")
    override fun accept(it: Any) {
        // An empty query clears the stored search string. One or two characters are ignored, so
        // typing "ca" sends no request until "car".
        if (it.toString().isEmpty()) {
            fragment.currentSearchString = null
            fragment.loadDoctors(
                1,
                null,
                fragment.experienceFilter,
                fragment.specialityFilter,
                fragment.physicalFilter,
                null,
                null,
                fragment.videoFilter,
                fragment.locationFilter,
                fragment.languageFilter,
                fragment.feeFilter,
                fragment.genderFilter
            )
        } else if (it.toString().length >= 3) {
            fragment.currentSearchString = it.toString()
            // Both branches make the same loadDoctors call and differ only in the
            // currentSearchString value set just before it.
            fragment.loadDoctors(
                1,
                null,
                fragment.experienceFilter,
                fragment.specialityFilter,
                fragment.physicalFilter,
                null,
                null,
                fragment.videoFilter,
                fragment.locationFilter,
                fragment.languageFilter,
                fragment.feeFilter,
                fragment.genderFilter
            )
        }
    }
}
