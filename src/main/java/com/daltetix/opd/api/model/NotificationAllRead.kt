/*
 * Gson-mapped holder for a read_by_platform string, null by default.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class NotificationAllRead(
    @SerializedName("read_by_platform")
    val readByPlatform: String? = null
)
