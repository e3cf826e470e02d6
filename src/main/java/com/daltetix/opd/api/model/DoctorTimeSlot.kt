/*
 * Carries one time slot whose start and end strings Gson reads from the utc_slot_start_time and
 * utc_slot_end_time keys.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class DoctorTimeSlot(
    @SerializedName("utc_slot_start_time")
    var startTime: String?,
    @SerializedName("utc_slot_end_time")
    var endTime: String?
)
