package com.daltetix.opd.ui.activity.ui

import io.reactivex.rxjava3.functions.Consumer

class SearchQueryConsumer constructor(private val fragment: DoctorListFragment): Consumer<Any> {
    @Suppress("SENSELESS_COMPARISON")
    override fun accept(it: Any?) {
        // An empty query clears the stored search and reloads page one.
        if (it.toString().isEmpty()) {
            fragment.currentSearchString = null
            fragment.searchDoctors(
                1,
                null,
                fragment.objective,
                fragment.patientId,
                fragment.ratingGte,
                null,
                null,
                fragment.experienceGte,
                fragment.preferenceId,
                fragment.costGte,
                fragment.costLte,
                fragment.minTms
            )
        } else if (it.toString().length >= 3) {
            fragment.currentSearchString = it.toString()
            fragment.searchDoctors(
                1,
                null,
                fragment.objective,
                fragment.patientId,
                fragment.ratingGte,
                null,
                null,
                fragment.experienceGte,
                fragment.preferenceId,
                fragment.costGte,
                fragment.costLte,
                fragment.minTms
            )
        }
    }
}
