/*
 * Holds a compiled regex whose group 1 is the digits after a whole-word page=, such as 3.
 */
package com.daltetix.opd.ui.favourite

import java.util.regex.Pattern

object PageNumberPattern {
    val pattern = Pattern.compile("\\bpage=(\\d+)")
}
