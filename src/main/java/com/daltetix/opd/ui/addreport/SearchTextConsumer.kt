/*
 * Maps each search-text emission to a doctor query on the fragment's view model.
 */
package com.daltetix.opd.ui.addreport

import io.reactivex.rxjava3.functions.Consumer

internal class SearchTextConsumer(private val fragment: AddNewReportFragment) : Consumer<Any> {
    override fun accept(o: Any) {
        if (o.toString().isEmpty()) {
            fragment.viewModel.loadAllDoctors()
        } else if (o.toString().length >= 3) {
            fragment.viewModel.searchDoctors(o.toString())
        }
    }
}
