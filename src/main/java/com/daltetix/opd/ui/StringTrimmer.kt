/*
 * Normalizes a query by lower-casing it and stripping surrounding whitespace.
 */
package com.daltetix.opd.ui

import io.reactivex.rxjava3.functions.Function

object StringTrimmer : Function<String, String> {


    override fun apply(t: String): String {
        return t.lowercase().trim()
    }
}
