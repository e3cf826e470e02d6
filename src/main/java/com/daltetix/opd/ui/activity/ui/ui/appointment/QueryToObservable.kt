/*
 * Wraps each query string in a single-item Observable, so switchMap passes it through unchanged.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object QueryToObservable : Function<String, Observable<String>> {
    override fun apply(t: String): Observable<String> =
        Observable.just(t)
}
