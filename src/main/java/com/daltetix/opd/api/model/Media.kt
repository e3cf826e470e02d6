/*
 * Gson-mapped media type and URL, both declared as non-null strings.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class Media(
    @SerializedName("media_type")
    val mediaType: String,
    @SerializedName("media_url")
    val mediaUrl: String
)
