/*
 * Wraps one counted, linked page of consultation results, read from JSON by Gson.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class ConsultationListRes(
    @SerializedName("links")
    val links: Links,
    @SerializedName("count")
    val count: Int,
    @SerializedName("results")
    val results: List<Consulatation> = emptyList()
)
