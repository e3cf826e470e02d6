/*
 * Holds sign-up fields that Gson reads and writes under the snake_case keys given in each
 * annotation; email and password default to null when a caller omits them.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class SignUpReqRes(
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("email") val email: String? = null,
    @SerializedName("password") val password: String? = null,
    @SerializedName("mobile") var mobile: String,
    @SerializedName("mobile_code") var mobileCode: String,
    @SerializedName("platform") var platform: String,
    @SerializedName("platform_id") var platformId: String?,
    @SerializedName("app_version") var appVersion: String?
)
