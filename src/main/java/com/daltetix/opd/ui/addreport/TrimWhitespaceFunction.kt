/*
 * Lowercases text in the default locale and trims it, so "  Smith " becomes "smith".
 */
package com.daltetix.opd.ui.addreport

import io.reactivex.rxjava3.functions.Function
import java.util.Locale

internal object TrimWhitespaceFunction : Function<String, String> {
    override fun apply(s: String): String {
        return s.lowercase(Locale.getDefault()).trim { it <= ' ' }
    }
}
