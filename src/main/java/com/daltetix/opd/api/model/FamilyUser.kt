package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

/**
 * The user part of UpdateFamilyMemberProfileReq. A null email or password is left out of the JSON.
 */
data class FamilyUser(
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("gender") val gender: String,
    @SerializedName("dob") val dob: String?,
    @SerializedName("email") val email: String? = null,
    @SerializedName("password") val password: String? = null
)
