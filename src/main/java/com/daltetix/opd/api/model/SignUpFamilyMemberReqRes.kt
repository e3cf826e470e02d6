package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

/**
 * Adds a family member. Email, password, mobile and otp may be null and are then left out of the
 * JSON; a mobile is sent only together with the otp that verified it.
 */
data class SignUpFamilyMemberReqRes(
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("dob") val dob: String,
    @SerializedName("gender") val gender: String,
    @SerializedName("email") val email: String?,
    @SerializedName("password") val password: String?,
    @SerializedName("mobile") val mobile: String?,
    @SerializedName("otp") val otp: String?,
    @SerializedName("relation_id") val relationId: Int?,
    @SerializedName("platform") val platform: String,
    @SerializedName("platform_id") val platformId: String?,
    @SerializedName("app_version") val appVersion: String?
)
