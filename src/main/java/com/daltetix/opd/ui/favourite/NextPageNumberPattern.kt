/*
 * Matches a whole-word "page=" followed by digits, capturing the digits as group 1.
 */
package com.daltetix.opd.ui.favourite

import java.util.regex.Pattern

internal object NextPageNumberPattern {
    val pagePattern: Pattern = Pattern.compile("\\bpage=(\\d+)")
}
