package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

/**
 * Shares a lab report with a user or takes the share back, as PrescriptionReq does for a
 * prescription.
 */
data class ShareReq(
    @SerializedName("report")
    var report: Int?,
    @SerializedName("expert")
    var expert: Int?,
    @SerializedName("action")
    var action: String?
)
