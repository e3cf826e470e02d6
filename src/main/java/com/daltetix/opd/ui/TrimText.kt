/*
 * Lowercases text, then strips leading and trailing spaces and control characters.
 */
package com.daltetix.opd.ui

import io.reactivex.rxjava3.functions.Function

object TrimText : Function<String, String>{
    override fun apply(text: String): String {
        return text.lowercase().trim{it <= ' '}
    }
}
