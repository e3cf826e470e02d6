/*
 * Normalizes text by lowercasing it in the default locale and trimming surrounding whitespace.
 */
package com.daltetix.opd.ui.activity.ui

import io.reactivex.rxjava3.functions.Function
import java.util.Locale

object TrimTextFunction : Function<String, String> {
    override fun apply(text: String): String {
        return text.lowercase(Locale.getDefault()).trim()
    }
}
