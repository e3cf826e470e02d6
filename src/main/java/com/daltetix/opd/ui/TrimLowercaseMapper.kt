package com.daltetix.opd.ui

import io.reactivex.rxjava3.functions.Function
import java.util.Locale

/**
 * Trim and convert text to lower case
 * Can be used as a mapper on the RxSearch, for example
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
internal object TrimLowercaseMapper : Function<String, String> {
    override fun apply(t: String): String {
        // Lowercases with the device locale, then strips leading and trailing spaces and control
        // characters: " Ra\n" becomes "ra".
        return t.lowercase(Locale.getDefault()).trim { it <= ' ' }
    }

}
