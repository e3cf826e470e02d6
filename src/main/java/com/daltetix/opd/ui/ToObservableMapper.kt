package com.daltetix.opd.ui

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Function to convert the given text into Observable to be used in Rx
 * Used as a flatMap on the RxSearch.
 *
 * ```
 *  RxSearchHelper.fromView(searchView)
 *      .debounce(300, TimeUnit.MILLISECONDS)
 *      .map(TrimLowercaseMapper)
 *      .distinctUntilChanged()
 *      .flatMap(ToObservableMapper)
 *      .subscribe {
 *
 *      }
 * ```
 */
internal object ToObservableMapper : Function<String, Observable<String>> {
    override fun apply(t: String): Observable<String> {
        // Emits the text once and completes, so flatMap passes each query through unchanged and in
        // order.
        return Observable.just(t)
    }
}
