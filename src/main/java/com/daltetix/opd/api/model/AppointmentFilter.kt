package com.daltetix.opd.api.model

/**
 * One row of the appointment filter list, shaped like DoctorFilter. Only the Kotlin code builds
 * it, so it has no SerializedName annotations.
 */
data class AppointmentFilter(
    var filterName: String? = null,
    var isSelected: Boolean? = false,
    var actionType: String? = null
)
