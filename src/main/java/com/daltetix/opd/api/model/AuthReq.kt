/*
 * Holds email, password, platform, platform id and app version, with Gson mapping each to its
 * snake_case JSON key.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class AuthReq(
    @SerializedName("email") var email: String,
    @SerializedName("password") var password: String,
    @SerializedName("platform") var platform: String,
    @SerializedName("platform_id") var platformId: String?,
    @SerializedName("app_version") var appVersion: String?
)
