/*
 * Holds Links, a count and a list of IdName results that defaults to empty.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class SymptomSearchRes(
    @SerializedName("links") val links: Links,
    @SerializedName("count") val count: Int,
    @SerializedName("results") val results: List<IdName> = emptyList()
)
