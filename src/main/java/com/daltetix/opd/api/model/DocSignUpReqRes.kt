/*
 * Holds the sign-up fields sent to or read from the API, each property bound by SerializedName to
 * its snake_case JSON key.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

/**
 * Mobile and every field after specialization are var and can be reassigned after construction.
 */
data class DocSignUpReqRes(
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("email") val email: String? = null,
    @SerializedName("password") val password: String? = null,
    @SerializedName("mobile") var mobile: String,
    @SerializedName("specialization") val specialization: String? = null,

    @SerializedName("mobile_code") var mobileCode: String,
    @SerializedName("coupon_code") var couponCode: String,
    @SerializedName("platform") var platform: String,
    @SerializedName("platform_id") var platformId: String?,
    @SerializedName("app_version") var appVersion: String?
)
