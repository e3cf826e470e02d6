/*
 * Gson body sending a transaction id, remarks and an action string; all three are required.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class RefundAcceptRejectReq(
    @SerializedName("transaction_id")
    val transactionID: Int,
    @SerializedName("remarks")
    val remarks : String,
    @SerializedName("action")
    val action : String
)
