package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

/**
 * Data of a finished upload: the server's message.
 */
data class UploadSuccess(
    @SerializedName("message") val message: String?
)
