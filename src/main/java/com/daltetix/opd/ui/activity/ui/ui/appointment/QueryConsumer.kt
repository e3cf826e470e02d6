/*
 * Acts on each settled query after clearing the list: an empty query reloads all symptoms and
 * three or more characters searches for that text. One or two characters are ignored.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import io.reactivex.rxjava3.functions.Consumer

class QueryConsumer(private val fragment: SymptomSearchFragment) : Consumer<Any> {
    override fun accept(t: Any) {
        if (t.toString().isEmpty()) {
            fragment.symptoms.clear()
            fragment.viewModel.searchSymptoms()
        } else if (t.toString().length >= 3) {
            fragment.symptoms.clear()
            fragment.viewModel.searchSymptoms(t.toString())
        }
    }
}
