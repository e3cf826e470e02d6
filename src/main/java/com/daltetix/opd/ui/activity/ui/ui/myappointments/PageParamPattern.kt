/*
 * Holds one compiled regex that captures the digits of a page query parameter.
 */
package com.daltetix.opd.ui.activity.ui.ui.myappointments

import java.util.regex.Pattern

object PageParamPattern {
    private val pagePattern = Pattern.compile("\\bpage=(\\d+)")

    fun getPagePattern(): Pattern {
        return pagePattern
    }
}
