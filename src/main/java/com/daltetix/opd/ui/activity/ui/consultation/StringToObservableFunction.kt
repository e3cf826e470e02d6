/*
 * Wraps a string in an Observable that emits it once and then completes.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object StringToObservableFunction : Function<String, Observable<String>> {
    override fun apply(t: String): Observable<String> {
        return Observable.just(t)
    }

}
