/*
 * Gson model holding a list of notification ids, a read_by_platform string and a single
 * temp_delete id.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class NotificationById(
    @SerializedName("notification_id")
    val notificationID: List<Int> = mutableListOf(),
    @SerializedName("read_by_platform")
    val readByPlatform:String?=null,
    @SerializedName("temp_delete")
    val tempDeleteNotificationId: Int? = null
)
