/*
 * Gson model pairing an action string with subscribed_to_id, held here as doctorId.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class NotifyMe (
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("subscribed_to_id")
    val doctorId: Int? = 0,
)
