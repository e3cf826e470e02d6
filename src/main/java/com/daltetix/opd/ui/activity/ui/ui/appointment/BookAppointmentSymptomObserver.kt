/*
 * A single shared object observes symptom search results and passes each Resource to
 * onSymptomSearchResult, which branches on ResponseStatus.SUCCESS; the object holds no state of
 * its own.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.api.model.SymptomSearchRes

/**
 * Observer for symptom search results
 */
internal object BookAppointmentSymptomObserver : Observer<Resource<SymptomSearchRes>> {
    override fun onChanged(result: Resource<SymptomSearchRes>) {
        onSymptomSearchResult(result)
    }

    fun onSymptomSearchResult(resource: Resource<SymptomSearchRes>) {
        if (resource.status == ResponseStatus.SUCCESS) {
        }
    }
}
