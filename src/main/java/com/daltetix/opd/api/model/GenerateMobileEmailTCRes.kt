/*
 * Response carrying only a non-null terms-acceptance flag, read from is_tnc_accepted.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class GenerateMobileEmailTCRes(
    @SerializedName("is_tnc_accepted")
    val is_tnc_accepted: Boolean
)
