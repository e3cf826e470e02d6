/*
 * Pairs the weekly video and physical schedules, either of which may be null.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class DoctorProfileSchedule(
    @SerializedName("video_schedule")
    val videoSchedule: DoctorSchedule?,
    @SerializedName("physical_schedule")
    val physicalSchedule: DoctorSchedule?
)
