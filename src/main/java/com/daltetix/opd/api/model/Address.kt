package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every part may be absent, so each is nullable.
 */
data class Address(
    @SerializedName("address")
    val address: String?,
    @SerializedName("locality")
    val locality: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("zipcode")
    val zipcode: String?
)
