/*
 * Wraps each string in a one-item Observable, for a flatMap step that passes values through
 * unchanged.
 */
package com.daltetix.opd.ui

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

    object JustStringMapper : Function<String, Observable<String>> {

        override fun apply(it: String): Observable<String> {
            return Observable.just(it)
        }
    }
