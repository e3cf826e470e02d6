/*
 * Lowercases a string and strips edge characters at or below space, e.g. "  Card\n" becomes
 * "card".
 */
package com.daltetix.opd.ui

import io.reactivex.rxjava3.functions.Function

    object LowercaseTrimFunction : Function<String, String> {

        override fun apply(it: String): String {
            return it.lowercase().trim { c -> c <= ' ' }
        }
    }
