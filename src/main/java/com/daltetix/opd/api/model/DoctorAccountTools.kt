/*
 * Holds four optional availability and auto-confirm flags bound to snake_case JSON keys.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

/**
 * Each flag defaults to false when omitted in Kotlin but is nullable, so readers must handle null.
 */
data class DoctorAccountTools(
    @SerializedName("is_physically_available")
    val isPhysicallyAvailable: Boolean? = false,
    @SerializedName("is_digitally_available")
    val isDigitallyAvailable: Boolean? = false,
    @SerializedName("is_video_available")
    val isVideoAvailable: Boolean? = false,
    @SerializedName("is_auto_confirm")
    val isAutoConfirm: Boolean? = false
)
