package com.daltetix.opd.ui

import java.util.regex.Pattern

// Captures the page number of a "page=" query parameter
val pagePattern: Pattern = Pattern.compile("\\bpage=(\\d+)")
