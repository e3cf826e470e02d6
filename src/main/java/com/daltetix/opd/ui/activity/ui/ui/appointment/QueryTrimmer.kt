/*
 * Lowercases a search query using the default locale, then strips leading and trailing spaces and
 * control characters.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import java.util.Locale
import io.reactivex.rxjava3.functions.Function

internal object QueryTrimmer : Function<String, String> {
    override fun apply(text: String): String {
        return text.lowercase(Locale.getDefault()).trim { it <= ' ' }
    }

}
