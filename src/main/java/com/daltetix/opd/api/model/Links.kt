/*
 * Gson-mapped next and previous page links, each nullable when absent.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class Links(
    @SerializedName("next")
    val next: String?,
    @SerializedName("previous")
    val previous: String?
)
