/*
 * Wraps a paged response: navigation links, a total count and the listed items.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class InformationCenterRes(
    @SerializedName("links") val links: Links,
    @SerializedName("count") val count: Int,
    @SerializedName("results") var results: List<InformationCenter> = emptyList()
)
