package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user's profile: user and address for everyone, details and languages for doctors.
 * ErrorMessageParser keeps the last one fetched in preferences.
 */
data class Account(
    @SerializedName("user")
    val user: User?,
    @SerializedName("address")
    val address: Address?,
    @SerializedName("details")
    val details: DoctorDetails?,
    @SerializedName("languages")
    val languages: List<Language>?
)
