package com.daltetix.opd.ui.activity.ui.ui.appointment

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Observable

/**
 * Hands the symptom string as is to Observable.just, with no changes.
 */
internal object JustStringMapper : Function<String, Observable<String>> {
    override fun apply(symptom: String): Observable<String> {
        return Observable.just(symptom)
    }
}
