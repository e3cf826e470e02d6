/*
 * Generic Gson page envelope holding links, a total count and a nullable results payload of type
 * T.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class PaginateBaseResponse<out T>(
    @SerializedName("links")
    val links: Links,
    @SerializedName("count")
    val count: Int,
    @SerializedName("results")
    val results: @UnsafeVariance T?
)
