/*
 * Request body that pairs a device identifier with an FCM token. deviceType is Android unless
 * another value is passed, and fcmToken may be null.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class FCMRegisterReq(
        @SerializedName("device_identifier")
        val deviceIdentifier: String,
        @SerializedName("device_type")
        var deviceType: String = "Android",
        @SerializedName("fcm_token")
        val fcmToken: String? = null)
