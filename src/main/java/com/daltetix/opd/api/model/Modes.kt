/*
 * Gson-mapped booking modes for an expert: slot duration, and availability flags and charges split
 * into physical and video variants, with separate follow-up flags, charges and day counts for
 * each.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

/**
 * Callers must pass the physical, digital and appointment-only flags because they lack defaults.
 * The six follow-up fields are var, so they can change after construction. Their charges and days
 * default to null rather than 0.
 */
data class Modes(
    @SerializedName("expert_type")
    val expertType: String? = null,
    @SerializedName("slot_duration")
    val slotDuration: Int = 0,
    @SerializedName("is_physically_available")
    val isPhysicallyAvailable: Boolean?,
    @SerializedName("is_digitally_available")
    val isDigitallyAvailable: Boolean?,
    @SerializedName("is_video_available")
    val isVideoAvailable: Boolean? = false,
    @SerializedName("is_auto_confirm")
    val isAutoConfirm: Boolean? = false,
    @SerializedName("is_video_followup_available")
    val isVideoFollowupAvailable: Boolean? = false,
    @SerializedName("is_physical_followup_available")
    val isPhysicalFollowupAvailable: Boolean? = false,
    @SerializedName("video_charge")
    val videoCharge: Int? = 0,
    @SerializedName("physical_charge")
    val physicalCharge: Int? = 0,
    @SerializedName("doctor_physical_followup")
    var doctorPhysicalFollowup: Boolean? = false,
    @SerializedName("doctor_video_followup")
    var doctorVideoFollowup: Boolean? = false,
    @SerializedName("video_followup_charge")
    var videoFollowupCharge: Int? = null,
    @SerializedName("physical_followup_charge")
    var physicalFollowupCharge: Int? = null,
    @SerializedName("video_followup_days")
    var videoFollowupDays: Int? = null,
    @SerializedName("physical_followup_days")
    var physicalFollowupDays: Int? = null,
    @SerializedName("is_appointment_only")
    val isAppointmentOnly: Boolean?
)
