/*
 * Gson model of a page of notifications: links, a total count, the results list, and an unread
 * count that arrives as a string.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class NotificationListRes(
    @SerializedName("links")
    val links: Links,
    @SerializedName("count")
    val count: Int,
    @SerializedName("unread_notification_count")
    val notificationCount: String,
    @SerializedName("results")
    val results: MutableList<NotificationData> = mutableListOf()
)
