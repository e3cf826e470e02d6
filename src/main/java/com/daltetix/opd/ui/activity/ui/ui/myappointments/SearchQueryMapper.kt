/*
 * Wraps each search string in a one-item Observable, for use where a function returning an
 * Observable is expected.
 */
package com.daltetix.opd.ui.activity.ui.ui.myappointments

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal object SearchQueryMapper : Function<String, Observable<String>> {
    override fun apply(s: String): Observable<String> {
        return Observable.just(s)
    }
}
