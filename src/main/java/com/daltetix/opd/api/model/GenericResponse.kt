package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

/**
 * The envelope's status code and message, without its data.
 */
data class GenericResponse(
    @SerializedName("status") val statusCode: Int?,
    @SerializedName("message") val message: String?
)
