/*
 * Carries a PDF from the API as a URL or encoded content, plus filename.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class InformationCenterPDFContent(
    @SerializedName("file_url") val fileUrl: String?=null,
    @SerializedName("encoded_content") val encodedContent: String?,
    val filename: String?
)
