package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

/**
 * One body for the three forgot-password steps: the first sends the email, the second adds the
 * otp, the last adds the new password. A null otp or password is left out of the JSON.
 */
data class ForgotAndVerifyPasswordReq(
    @SerializedName("email") val email: String,
    @SerializedName("platform") val platform: String = "Android",
    @SerializedName("otp") val otp: String? = null,
    @SerializedName("password") val password: String? = null
)
