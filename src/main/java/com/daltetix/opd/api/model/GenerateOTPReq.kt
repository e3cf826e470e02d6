/*
 * Payload sending mobileNo under mobile_no, unlike the mobile key used by GenerateMobileTCReq.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class GenerateOTPReq(
        @SerializedName("mobile_no")
        val mobileNo: String
)
