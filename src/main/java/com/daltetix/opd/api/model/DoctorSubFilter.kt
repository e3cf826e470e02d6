/*
 * Holds one filter option with mutable, nullable fields that default to null, or false for the two
 * flags.
 */
package com.daltetix.opd.api.model

data class DoctorSubFilter(
        var filterName: String? = null,
        var filterValue: String? = null,
        var isSelected: Boolean? = false,
        var filterType: String? = null,
        var visibility: Boolean? = false,
        var actionType: String? = null
)
