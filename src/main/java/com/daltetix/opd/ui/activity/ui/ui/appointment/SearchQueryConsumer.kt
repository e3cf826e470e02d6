/*
 * Routes search text to symptom searches. An empty query clears the results and runs the default
 * search, three or more characters search that text, and one or two characters are ignored.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import io.reactivex.rxjava3.functions.Consumer

internal class SearchQueryConsumer(private val host: AppointmentStep1Fragment) : Consumer<Any> {
    override fun accept(query: Any) {
        if (query.toString().isEmpty()) {
            host.selectedSymptoms.clear()
            host.viewModel.searchSymptoms()
        } else if (query.toString().length >= 3) {
            host.selectedSymptoms.clear()
            host.viewModel.searchSymptoms(query.toString())
        }
    }
}
