/*
 * Holds nullable resume text, website and profile image strings under JSON keys.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

/**
 * All three must be passed, possibly as null.
 */
data class DoctorDetails(
    @SerializedName("resume_text")
    val resumeText: String?,

    @SerializedName("website")
    val website: String?,

    @SerializedName("profile_image")
    val profileImage: String?
)
