/*
 * Pairs a file name with its content, and either may be null.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("filename")
    val filename: String?,
    @SerializedName("content")
    val content: String?
)
