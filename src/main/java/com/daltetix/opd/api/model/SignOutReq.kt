package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

/**
 * Names the device that signs out: the platform string and its ANDROID_ID.
 */
data class SignOutReq(
    @SerializedName("platform") val platform: String,
    @SerializedName("platform_id") val platformId: String?
)
