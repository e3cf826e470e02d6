/*
 * Holds one call record of a consultation, read by Gson, with each JSON key bound to its backing
 * field.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

/**
 * Start and end times stay raw strings that nothing here parses, and duration may be null.
 */
data class ConsultationCallLog(
    @field:SerializedName("id") var id: Int,
    @field:SerializedName("caller_name") var callerName: String?,
    @field:SerializedName("duration") var duration: Long?,
    @field:SerializedName("call_status") var callStatus: String?,
    @field:SerializedName("call_type") var callType: String?,
    @field:SerializedName("call_start_time") var callerStartTime: String?,
    @field:SerializedName("call_end_time") var callerEndTime: String?
)
