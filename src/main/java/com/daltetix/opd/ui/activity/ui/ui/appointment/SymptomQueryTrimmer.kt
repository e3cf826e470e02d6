/*
 * Normalises a symptom search query for an RxJava chain by lowercasing it with the default locale
 * and trimming leading and trailing characters at or below a space.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import io.reactivex.rxjava3.functions.Function
import java.util.Locale

object SymptomQueryTrimmer : Function<String, String> {
    override fun apply(t: String): String {
        val lowerCase = t.lowercase(Locale.getDefault())
        var startPos = 0
        var endPos = lowerCase.length - 1
        var iterate = true
        // The start index walks forward past whitespace, then the end index walks back, so "
        // Fever " gives "fever"; empty or all-space input gives an empty string.
        while (startPos <= endPos) {
            val index = if (!iterate) endPos else startPos
            val whiteSpace = lowerCase[index] <= ' '
            if (iterate) {
                if (!whiteSpace)
                    iterate = false
                else
                    startPos++
            } else
                if (!whiteSpace)
                    break
                else
                    endPos--
        }
        return lowerCase.subSequence(startPos, endPos + 1).toString()
    }
}
