/*
 * Gson model of a hospital with a nullable name and a nullable city.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class Hospital(
    @SerializedName("name")
    val name: String?,

    @SerializedName("city")
    val city: String?
)
