package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

/**
 * success is true when the code matched the number.
 */
data class SignUpOtpVerifyRes(
    @SerializedName("success") val success: Boolean?
)
