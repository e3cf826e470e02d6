/*
 * Lowercases a string in the default locale and strips leading and trailing characters at or below
 * space.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import io.reactivex.rxjava3.functions.Function
import java.util.Locale

object TrimStringFunction : Function<String, String> {
    override fun apply(t: String): String {
        return t.lowercase(Locale.getDefault()).trim { it <= ' ' }
    }

}
