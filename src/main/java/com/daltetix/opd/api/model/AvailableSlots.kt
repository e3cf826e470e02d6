/*
 * Describes one slot with its id, start and end times, tool, expert slot strings, active flag,
 * created and updated strings, and schedule number, all read by Gson from snake_case keys.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

/**
 * Expert slots default to an empty list.
 */
data class AvailableSlots(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("start_time")
    val startTime: String?,
    @SerializedName("end_time")
    val endTime: String?,
    @SerializedName("tool")
    val tool: String?,
    @SerializedName("expert_slots")
    val expertSlots: List<String>? = emptyList(),
    @SerializedName("is_active")
    val isActive: Boolean?,
    @SerializedName("updated")
    val updated: String?,
    @SerializedName("created")
    val created: String?,
    @SerializedName("schedule")
    val schedule: Int?
)
