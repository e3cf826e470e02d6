/*
 * Describes one slider file, mapped from snake_case JSON keys.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class InformationCenterSlider(
        @SerializedName("file_id") val fileId: Int? = 0,
        @SerializedName("file_title") val FileTitle: String,
        @SerializedName("file_url") val fileUrl: String,
        @SerializedName("file_extension") val fileExtension: String,
        var actionType: String? = null
)
