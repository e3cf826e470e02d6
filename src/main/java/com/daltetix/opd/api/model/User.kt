package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

/**
 * A patient or doctor as the server sends it. last_name keeps the JSON key as its name, as in
 * BookedFor, because callers read it under that name. Doctors also carry degree, registration
 * numbers (comma separated in rcNumber), a practice address and their follow-up terms. A password
 * only goes out, with a new email (PatientProfileEditScreen).
 */
data class User(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val last_name: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("mobile")
    val mobile: String?,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("dob")
    val dob: String?,
    @SerializedName("availability")
    val availability: String?,
    @SerializedName("is_fcm_registered")
    val isFcmRegistered: Boolean?,
    @SerializedName("degree")
    val degree: String?,
    @SerializedName("rc_number")
    val rcNumber: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("locality")
    val locality: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("doctor_physical_followup")
    val doctorPhysicalFollowup: Boolean?,
    @SerializedName("doctor_video_followup")
    val doctorVideoFollowup: Boolean?,
    @SerializedName("physical_followup_days")
    val physicalFollowupDays: Int?,
    @SerializedName("video_followup_days")
    val videoFollowupDays: Int?,
    @SerializedName("password")
    val password: String? = null
)
