/*
 * Holds a precompiled regex whose group 1 captures the digits that follow a whole-word "page=".
 */
package com.daltetix.opd.ui.activity.ui.consultation

import java.util.regex.Pattern

object PageNumberPatterns
{
    val pageNumberPattern: Pattern = Pattern.compile("\\bpage=(\\d+)")
}
