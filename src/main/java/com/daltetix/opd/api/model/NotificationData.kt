/*
 * Gson model of one notification: its id, owning user, title, body, read state, reading platform
 * and creation time, plus mutable flag and actionType fields.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class NotificationData(
    @SerializedName("id")
    var id:Int,
    @SerializedName("user")
    var user:Int?,
    @SerializedName("title")
    var title:String?,
    @SerializedName("body")
    var body:String?,
    @SerializedName("is_read")
    var isRead:Boolean? = false,
    var flag:Boolean? = false,
    @SerializedName("read_by_platform")
    var readByPlatform:String?,
    @SerializedName("created")
    var created:String?,
    var actionType:String? = null


)
