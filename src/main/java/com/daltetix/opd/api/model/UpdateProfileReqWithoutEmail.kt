package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

/**
 * UpdateProfileReq for a profile whose email is not changed: the user goes without its email, and
 * Gson leaves the null email out of the JSON.
 */
data class UpdateProfileReqWithoutEmail(@SerializedName("user") val user: User, @SerializedName("address") val address: Address)
