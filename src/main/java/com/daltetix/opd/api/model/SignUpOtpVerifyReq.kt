package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

/**
 * The mobile number with its country code, and the code sent to it.
 */
data class SignUpOtpVerifyReq(
    @SerializedName("mobile_no") val mobileNo: String,
    @SerializedName("otp") val OTP: Int
)
