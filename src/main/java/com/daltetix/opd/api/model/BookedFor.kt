/*
 * Gson-mapped person record: first and last names are non-nullable, while every other field may be
 * null.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

/**
 * Only id, mobile, profileStatus and isActive have defaults, so Kotlin callers must still pass
 * availability, gender, dob and email, even if null.
 */
data class BookedFor(@SerializedName("id") val id: Int? = null,
                     @SerializedName("first_name") val firstName: String,
                     @SerializedName("last_name") val last_name: String,
                     @SerializedName("availability") val availability: String?,
                     @SerializedName("gender") val gender: String?,
                     @SerializedName("dob") val dob: String?,
                     @SerializedName("email") val email: String?,
                     @SerializedName("mobile") val mobile: String? = null,
                     @SerializedName("profile_status") val profileStatus: String? = null,
                     @SerializedName("is_active") val isActive: Boolean? = null)
