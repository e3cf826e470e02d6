/*
 * Gson-mapped response carrying a single profile_status string field.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class ProfileStatusRes(
    @SerializedName("profile_status")
    val profile_status : String
)
