/*
 * Gson body pairing prescription and expert integers with an action string, all nullable.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class PrescriptionReq(
    @SerializedName("prescription")
    var prescription: Int?,
    @SerializedName("expert")
    var expert: Int?,
    @SerializedName("action")
    var action: String?
)
