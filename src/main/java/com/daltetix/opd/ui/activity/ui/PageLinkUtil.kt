/*
 * Holds the shared page-number regex and a settable lastLink string.
 */
package com.daltetix.opd.ui.activity.ui

import java.util.regex.Pattern

/**
 * Page link util.
 *
 */
object PageLinkUtil {
    val pagePattern: Pattern = Pattern.compile("\\bpage=(\\d+)")

    var lastLink: String? = null

}
