/*
 * Feeds symptom search states into AppointmentStep1Fragment, where symptomSelected also serves as
 * the loading flag that SymptomSearchScrollListener reads.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.api.model.SymptomSearchRes
import com.daltetix.opd.ui.adapter.SymptomChipAdapter
import kotlin.jvm.internal.Ref

internal class SymptomSearchObserver(
    private val fragment: AppointmentStep1Fragment,
    private val adapter: SymptomChipAdapter
) : Observer<Resource<SymptomSearchRes>> {
    override fun onChanged(symptomResults: Resource<SymptomSearchRes>) {
        handleSearchResult(symptomResults)
    }

    fun handleSearchResult(symptomResults: Resource<SymptomSearchRes>) {
        if (symptomResults.status == ResponseStatus.SUCCESS) {
            val symptoms = ArrayList<IdName>()
            if (symptomResults.data?.results?.isNotEmpty() == true) {
                for (symptom in symptomResults.data!!.results!!) {
                    symptoms.add(symptom)
                }
            }
            // Keeps the whole response so that the scroll listener can read its next link.
            fragment.selectedSymptom = symptomResults.data

            fragment.symptomSelected = false
            // Results are appended rather than replaced, so later pages add to earlier ones;
            // SearchQueryConsumer clears the list before a new query.
            fragment.selectedSymptoms.addAll(symptoms)
            adapter.notifyDataSetChanged()
        } else if (symptomResults.status == ResponseStatus.LOADING) {
            fragment.symptomSelected = true
        } else {
            fragment.symptomSelected = false
        }
    }
}
