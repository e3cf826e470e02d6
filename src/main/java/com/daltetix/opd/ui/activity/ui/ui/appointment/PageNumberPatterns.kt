package com.daltetix.opd.ui.activity.ui.ui.appointment

import java.util.regex.Pattern

/**
 * The \b keeps "subpage=" from matching. The digits are captured as group 1.
 */
object PageNumberPatterns {
    // Extracts the page number from a paging URL
    @JvmStatic
    val pattern: Pattern = Pattern.compile("\\bpage=(\\d+)")
}
