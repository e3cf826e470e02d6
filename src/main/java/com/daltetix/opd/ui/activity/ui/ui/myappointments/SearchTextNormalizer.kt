/*
 * Lowercases with the device locale and trims characters at or below space, so "  Ab " becomes
 * "ab".
 */
package com.daltetix.opd.ui.activity.ui.ui.myappointments

import io.reactivex.rxjava3.functions.Function
import java.util.Locale

internal object SearchTextNormalizer : Function<String, String> {
    override fun apply(text: String): String {
        return text.lowercase(Locale.getDefault()).trim { it <= ' ' }
    }
}
