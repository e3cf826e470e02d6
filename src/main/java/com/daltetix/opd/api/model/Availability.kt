/*
 * Wraps an availability status string that defaults to the offline status constant.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName
import com.daltetix.opd.util.Constants

data class Availability(
    @SerializedName("availability")
    val availability: String? = Constants.offlineStatus
)
