/*
 * An RxJava function that wraps each string in an Observable which emits just that string and
 * completes.
 */
package com.daltetix.opd.ui

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object ToObservable : Function<String, Observable<String>> {
    override fun apply(s: String): Observable<String> {
        return Observable.just(s)
    }
}
