package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

/**
 * A user's push registration as the socket's fcmstatus event reports it. A stored one overrides
 * User.isFcmRegistered for the user with the same id.
 */
data class FcmStaus(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("is_fcm_registered")
    val isFcmRegistered: Boolean
)
