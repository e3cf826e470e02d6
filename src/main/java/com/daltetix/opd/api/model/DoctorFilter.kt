/*
 * Holds a filter entry's name, selection flag and action type, all mutable.
 */
package com.daltetix.opd.api.model

/**
 * Every property has a default, so it can be built with no arguments.
 */
data class DoctorFilter(
    var filterName: String? = null,
    var isSelected: Boolean? = false,
    var actionType: String? = null
)
