/*
 * Wraps each string in a one-item Observable, the shape that flatMap-style operators expect from
 * their mapper.
 */
package com.daltetix.opd.ui.addreport

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object StringToObservableFunction : Function<String, ObservableSource<String>> {
    override fun apply(s: String): ObservableSource<String> {
        return Observable.just(s)
    }
}
