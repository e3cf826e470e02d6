/*
 * One page of doctor search results: pagination links, a count and the doctors under "results".
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class DoctorSearchRes(
    @SerializedName("links")
    val links: Links,
    @SerializedName("count")
    val count: Int,
    @SerializedName("results")
    val doctorsList: List<DoctorList> = emptyList()
)
