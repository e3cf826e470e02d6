/*
 * Applies each search result from the view model to the fragment. On success it stores the
 * response, appends its results to the shared symptom list and refreshes the adapter. Loading and
 * failure states only set the fragment's loading flag, which the paging listener reads.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.api.model.SymptomSearchRes
import com.daltetix.opd.ui.adapter.SymptomChipAdapter

class ResultObserver(
    private val fragment: SymptomSearchFragment, private val binding: SymptomChipAdapter
) : Observer<Resource<SymptomSearchRes>> {
    override fun onChanged(t: Resource<SymptomSearchRes>) {
        handleResult(t)
    }

    fun handleResult(apiRespone: Resource<SymptomSearchRes>) {
        if (apiRespone.status == ResponseStatus.SUCCESS) {
            val items = mutableListOf<IdName>()
            if (apiRespone.data?.results?.isNotEmpty() == true) {
                for (i in apiRespone.data!!.results!!) items.add(i)
            }
            // The stored response's next link drives NextPageScrollListener's last-page check and
            // its next-page request.
            fragment.symptomSearchRes = apiRespone.data
            fragment.isLoading = false
            fragment.symptoms.addAll(items)
            binding.notifyDataSetChanged()
        } else if (apiRespone.status == ResponseStatus.LOADING) {
            fragment.isLoading = true
        } else {
            fragment.isLoading = false
        }

    }
}
