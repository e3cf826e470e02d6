/*
 * Handles each normalized search query by clearing the fragment's list and last result, then
 * asking the view model for doctors, either unfiltered or for the query. With searchResult
 * cleared, the next LOADING state shows the progress bar.
 */
package com.daltetix.opd.ui

import io.reactivex.rxjava3.functions.Consumer

class SearchQueryConsumer(private val fragment: MasterListSearchFragment): Consumer<Any> {
    override fun accept(t: Any) {
        // An empty query reloads the full list; shorter non-empty queries are ignored.
        when {
            t.toString().isEmpty() -> {
                fragment.idNames.clear()
                fragment.searchResult = null
                fragment.viewModel.loadDoctorSearch()
            }
            t.toString().length >= 3 -> {
                fragment.idNames.clear()
                fragment.searchResult = null
                fragment.viewModel.loadDoctorSearch(t.toString())
            }
        }
    }
}
