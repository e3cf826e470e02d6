/*
 * Gson body sending a transaction id and remarks, with no action field.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class RefundReq(
    @SerializedName("transaction_id")
    val transactionID: Int,
    @SerializedName("remarks")
    val remarks : String
)
