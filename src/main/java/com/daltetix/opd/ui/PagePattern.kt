/*
 * Finds a page=N parameter and captures N, so in ?page=3&size=10 group one is 3.
 */
package com.daltetix.opd.ui

import java.util.regex.Pattern

internal object PagePattern {
    val pagePattern = Pattern.compile("\\bpage=(\\d+)")
}
