/*
 * Gson-mapped build record with nullable device type, version and update fields; versionCode
 * defaults to 10 when constructed in Kotlin.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class BuildDetails (
    @SerializedName("mobileDeviceType") var mobileDeviceType: String?,
    @SerializedName("buildVersion") var buildVersion: String?,
    @SerializedName("updateType") var updateType: String?,
    @SerializedName("updateMessage") var updateMessage: String?,
    @SerializedName("versionCode") var versionCode: Int = 10
)
