package com.daltetix.opd.ui.activity.ui

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Wraps the value in an Observable that emits it once and completes.
 */
object JustStringFunction : Function<String, Observable<String>> {
    override fun apply(value: String): Observable<String> {
        return Observable.just(value)
    }

}
