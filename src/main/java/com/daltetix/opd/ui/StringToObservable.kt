/*
 * Wraps each query in a single-item Observable so switchMap passes it through unchanged.
 */
package com.daltetix.opd.ui

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object StringToObservable : Function<String, Observable<String>> {


    override fun apply(t: String): Observable<String> {
        return Observable.just(t)
    }
}
