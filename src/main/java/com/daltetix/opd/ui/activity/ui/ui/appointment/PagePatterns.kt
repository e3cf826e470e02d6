package com.daltetix.opd.ui.activity.ui.ui.appointment

import java.util.regex.Pattern

/**
 * Compiled once at top level; group 1 captures the digits that follow "page=".
 */
val pagePattern: Pattern =
  Pattern.compile("\\bpage=(\\d+)")
