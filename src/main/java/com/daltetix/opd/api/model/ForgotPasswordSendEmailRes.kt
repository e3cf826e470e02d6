/*
 * Gson-mapped response holding a nullable role and an OTP-match flag whose constructor default is
 * false.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class ForgotPasswordSendEmailRes(
    @SerializedName("role")               val role : String? = null,
    @SerializedName("is_otp_matched")        val is_otp_matched: Boolean?= false
)
